package CysaRen;

import com.google.common.collect.Maps;

import java.util.Map;

/**
 * The two kinds of shader a program is built from, each with the sources of its kind loaded so far.
 */
public enum ShaderType {
	VERTEX("vertex", ".vert"),
	FRAGMENT("fragment", ".frag");

	private final String sourceName;
	private final String fileExtension;
	private final Map<String, ResourceHandle> handles = Maps.newHashMap();

	private ShaderType(String sourceName, String fileExtension) {
		this.sourceName = sourceName;
		this.fileExtension = fileExtension;
	}

	public String getSourceName() {
		return this.sourceName;
	}

	public String getFileExtension() {
		return this.fileExtension;
	}

	/** The GL shader type, known once the GL capabilities have been probed. */
	public int getShaderType() {
		return this == VERTEX ? client.BlendState.vertexShaderType : client.BlendState.fragmentShaderType;
	}

	public Map<String, ResourceHandle> getHandles() {
		return this.handles;
	}
}
