/*
 * Compiles shader source into a reference-counted handle that is cached per owner by name. load
 * returns the cached handle or reads, compiles and caches a new one. acquire attaches it to a
 * program and counts the use. release lowers the count and, at zero or below, deletes the shader
 * and evicts it from the owner's map.
 */
package CysaRen;

import java.io.BufferedInputStream;
import java.nio.ByteBuffer;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.lwjgl.BufferUtils;

public class ResourceHandle
{
	private final ShaderType owner;
	private final String name;
	private int handle;
	/**
	 * Starts at zero, so a freshly loaded handle is only counted once acquire is called.
	 */
	private int refCount = 0;

	private static final String[] strings;
	static {
		final String[] decoded = new String[3];
		{
			decoded[0] = decode("");
			decoded[1] = decode("");
			decoded[2] = decode("");
		}
		strings = decoded;
	}

	// XOR-decodes an embedded string with a rotating five-value key
	private static String decode(String encoded)
	{
		char[] chars = encoded.toCharArray();
		int i = 0;
		while (i < chars.length)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 39;
					break;
				case 1:
					key = 95;
					break;
				case 2:
					key = 80;
					break;
				case 3:
					key = 85;
					break;
				default:
					key = 7;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
			i++;
		}
		return new String(chars).intern();
	}

	private ResourceHandle(ShaderType owner, int handle, String name)
	{
		this.owner = owner;
		this.handle = handle;
		this.name = name;
	}

	public void acquire(ShaderProgram ctx)
	{
		refCount++;
		client.BlendState.attachShader(ctx.getHandle(), handle);
	}

	public void release(ShaderProgram ctx)
	{
			refCount--;

		if (refCount <= 0)
		{
			client.BlendState.deleteShader(handle);
			owner.getHandles().remove(name);
		}
	}

	public String getName()
	{
		return name;
	}

	public static ResourceHandle load(ResourceLookup lookup, ShaderType owner, String name)
	{
		try
		{
			// A cache hit returns the existing handle without reading or compiling again and
			// without changing refCount.
			ResourceHandle resourceHandle = owner.getHandles().get(name);

			if (resourceHandle == null)
			{
				NamespacedId namespacedId = new NamespacedId(strings[0] + name + owner.getFileExtension());
				byte[] data = IOUtils.toByteArray(new BufferedInputStream(lookup.find(namespacedId).openStream()));
				ByteBuffer sourceBuffer = BufferUtils.createByteBuffer(data.length);
				sourceBuffer.put(data);
				// Rewinds the buffer after put so the shader source is read from its first byte.
				sourceBuffer.position(0);
				int handle = client.BlendState.createShader(owner.getShaderType());
				client.BlendState.setShaderSource(handle, sourceBuffer);
				client.BlendState.compileShader(handle);

				// A compile status of 0 means failure. The info log, capped at 32768 characters
				// and trimmed, becomes the exception message along with the owner's source name.
				if (client.BlendState.getShaderParameter(handle, client.BlendState.compileStatusEnum) == 0)
				{
						String errorLog = StringUtils.trim(client.BlendState.getShaderInfoLog(handle, 32768));
						ShaderLoadException ex = new ShaderLoadException(strings[2] + owner.getSourceName() + strings[1] + errorLog);
						ex.setFilePath(namespacedId.getPath());
					throw ex;
				}

				resourceHandle = new ResourceHandle(owner, handle, name);
				owner.getHandles().put(name, resourceHandle);
			}

			return resourceHandle;
		}
		catch (Throwable t)
		{
			// Any failure, including a checked I/O exception from reading the source, propagates
			// unchanged rather than wrapped.
			throw rethrow(t);
		}
	}

	// Rethrows any throwable, checked ones included, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
