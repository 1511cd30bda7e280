package CysaRen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class CipherStageTest {

    private static Cipher cipher(int mode, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CFB8/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return cipher;
    }

    private static byte[] bytes(ByteBuf buf) {
        byte[] bytes = new byte[buf.readableBytes()];
        buf.readBytes(bytes);
        return bytes;
    }

    @Test
    public void whatTheEncoderSendsTheDecoderReadsBackAcrossWrites() throws Exception {
        byte[] key = new byte[16];
        Arrays.fill(key, (byte)7);
        EmbeddedChannel out = new EmbeddedChannel(new CipherEncoder(cipher(Cipher.ENCRYPT_MODE, key)));
        EmbeddedChannel in = new EmbeddedChannel(new CipherDecoder(cipher(Cipher.DECRYPT_MODE, key)));
        byte[] first = "first frame".getBytes("UTF-8");
        byte[] second = "and the second one".getBytes("UTF-8");

        out.writeOutbound(Unpooled.wrappedBuffer(first));
        out.writeOutbound(Unpooled.wrappedBuffer(second));
        byte[] sentFirst = bytes((ByteBuf)out.readOutbound());
        byte[] sentSecond = bytes((ByteBuf)out.readOutbound());
        assertFalse(Arrays.equals(first, sentFirst));

        in.writeInbound(Unpooled.wrappedBuffer(sentFirst));
        in.writeInbound(Unpooled.wrappedBuffer(sentSecond));
        assertArrayEquals(first, bytes((ByteBuf)in.readInbound()));
        assertArrayEquals(second, bytes((ByteBuf)in.readInbound()));
    }
}
