/*
 * Runs the readable bytes of a netty buffer through a javax.crypto Cipher using update, so the
 * cipher's state carries over from call to call. The result goes either into a newly allocated
 * heap buffer or onto the end of a buffer the caller supplies. Both paths copy their input into a
 * reusable array, and the second also reuses an output array, so calls on one instance share that
 * scratch state.
 */
package CysaRen;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

import javax.crypto.Cipher;

public class CipherHandler {
	private final Cipher cipher;
	private byte[] inputBuffer = new byte[0];

	private byte[] outputBuffer = new byte[0];

	protected CipherHandler(Cipher cipherIn) {
		this.cipher = cipherIn;
	}

	private byte[] readInput(ByteBuf backingBuffer) {
		int i = backingBuffer.readableBytes();
		// The array only grows and may be longer than i, so callers must pass i as the length, not
		// the array's length.
		if (this.inputBuffer.length < i)
			this.inputBuffer = new byte[i];
		backingBuffer.readBytes(this.inputBuffer, 0, i);
		return this.inputBuffer;
	}

	protected ByteBuf encodeAlloc(ChannelHandlerContext context, ByteBuf buf) {
		try {
			int i = buf.readableBytes();
			byte[] data = readInput(buf);
			// getOutputSize gives an upper bound; the writer index is then set to the byte count
			// that update actually returns.
			ByteBuf output = context.alloc().heapBuffer(this.cipher.getOutputSize(i));
			// Writes straight into the heap buffer's backing array, starting at its array offset.
			output.writerIndex(this.cipher.update(data, 0, i, output.array(), output.arrayOffset()));
			return output;
		} catch (Throwable thrown) {
			// sneakyThrow always throws; the throw keyword here only satisfies the compiler's
			// return check.
			throw sneakyThrow(thrown);
		}
	}

	protected void encodeInto(ByteBuf backingBuffer, ByteBuf readyForSend) {
		try {
			int i = backingBuffer.readableBytes();
			byte[] data = readInput(backingBuffer);
			int j = this.cipher.getOutputSize(i);
			if (this.outputBuffer.length < j)
				this.outputBuffer = new byte[j];
			readyForSend.writeBytes(this.outputBuffer, 0, this.cipher.update(data, 0, i, this.outputBuffer));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// rethrows checked cipher exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
