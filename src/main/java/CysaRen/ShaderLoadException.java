package CysaRen;

/**
 * A shader description or source that could not be loaded, with the file and the place in it where loading failed.
 */
@SuppressWarnings("serial")
public class ShaderLoadException extends RuntimeException {
	private final TextChain context = new TextChain();

	public ShaderLoadException(String message) {
		super(message);
	}

	public ShaderLoadException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * The given exception itself if it is one already, else one that carries its message and cause.
	 */
	public static ShaderLoadException wrap(Exception e) {
		if (e instanceof ShaderLoadException) {
			return (ShaderLoadException) e;
		}
		return new ShaderLoadException(e.getMessage(), e);
	}

	/**
	 * Adds an outer step (e.g. an array entry) to the place where loading failed.
	 */
	public void addContext(String step) {
		this.context.prependPart(step);
	}

	public void setFilePath(String filePath) {
		this.context.prefix = filePath;
	}

	@Override
	public String getMessage() {
		return super.getMessage() + " " + this.context;
	}
}
