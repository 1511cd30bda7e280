/*
 * Downloads a URL through the given proxy into a local file when run, sending each header as a
 * request property, reporting progress to an optional ChatListener and handing the finished file
 * to a FileConsumer. If the target already exists and its length equals the reported content
 * length, it is handed over without downloading again; otherwise it is deleted and written anew. A
 * positive maxBytes caps both the reported size and the bytes actually read, and an overrun ends
 * the download with an IOException. Every Throwable is caught and printed, and both streams are
 * closed in finally.
 */
package CysaRen;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

final class FileDownloader implements Runnable {
    final ChatListener listener;
    final String url;
    final Proxy proxy;
    final Map headers;
    final File target;
    final FileConsumer store;
    /**
     * Upper bound in bytes; zero or negative turns off both size checks in run.
     */
    final int maxBytes;
    /**
     * Message fragments used by index in the listener, log and exception calls of run.
     */
    private static final String[] strings;

    static {
        // Each entry is XOR-masked with a five-value rotating key.
        String[] masked = new String[] {"", "", "", "", "", "", "", "", "", "", ""};
        String[] decoded = new String[masked.length];
        for (int n = 0; n < masked.length; n++) {
            char[] chars = masked[n].toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int c;
                switch (k % 5) {
                    case 0:
                        c = 23;
                        break;
                    case 1:
                        c = 69;
                        break;
                    case 2:
                        c = 14;
                        break;
                    case 3:
                        c = 29;
                        break;
                    default:
                        c = 50;
                        break;
                }
                chars[k] = (char) (chars[k] ^ c);
            }
            decoded[n] = new String(chars).intern();
        }
        strings = decoded;
    }

    FileDownloader(ChatListener listener, String url, Proxy proxy, Map headers, File target, FileConsumer store, int maxBytes) {
        this.listener = listener;
        this.url = url;
        this.proxy = proxy;
        this.headers = headers;
        this.target = target;
        this.store = store;
        this.maxBytes = maxBytes;
    }

    @Override
    public void run() {
        // Read once; when nonzero, each loop below stops after a single pass.
        int flag = Config.flag;
        InputStream input = null;
        OutputStream output = null;
        // The listener may be null, and every callback below is guarded the same way.
        if (listener != null) {
            listener.onPrefix(strings[10]);
            listener.onAppend(strings[1]);
        }
        try {
            byte[] rawData = new byte[4096];
            URLConnection con = new URL(url).openConnection(proxy);
            // total counts applied headers for progress here and then keeps adding downloaded
            // bytes, without being reset between the two phases.
            float total = 0.0F;
            float max = headers.entrySet().size();
            for (Iterator iterator = headers.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry entry = (Map.Entry) iterator.next();
                con.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                if (listener != null) {
                    // Header progress as a percent: with 4 headers it reports 25, 50, 75, 100.
                    listener.onSelect((int) ((total += 1.0F) / max * 100.0F));
                }
                if (flag != 0) {
                    break;
                }
            }
            input = con.getInputStream();
            // getContentLength gives -1 when the length is unknown, so fileSize and length are
            // both -1 then.
            float fileSize = con.getContentLength();
            int length = con.getContentLength();
            if (listener != null) {
                // Divides by 1000 twice, so 2,500,000 bytes is shown as 2.5.
                String msg = String.format(strings[8], Float.valueOf(fileSize / 1000.0F / 1000.0F));
                listener.onAppend(msg);
            }
            // Breaking out of this block skips mkdirs, which only matters when the target did not
            // exist.
            parentCheck:
            {
                if (target.exists()) {
                    long exists = target.length();
                    // A file length is never negative, so an unknown length of -1 always counts as
                    // a mismatch.
                    if (exists != length) {
                        LogFactory.logger.warn(strings[2] + target + strings[5] + length + strings[9] + exists + strings[0]);

                        FileUtils.deleteQuietly(target);
                        if (flag == 0) {
                            break parentCheck;
                        }
                    } else {
                        store.accept(target);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                        return;
                    }
                }

                if (target.getParentFile() != null) {
                    target.getParentFile().mkdirs();
                }
            }

            // FileOutputStream truncates the target, and this happens before the size check, so a
            // rejected download still leaves an empty file.
            output = new DataOutputStream(new FileOutputStream(target));
            // Rejects by reported size before any body bytes are read; an unknown length of -1
            // never trips this check.
            if ((maxBytes > 0) && (fileSize > maxBytes)) {
                if (listener != null) {
                    listener.onRefresh();
                }
                throw new IOException(strings[6] + total + strings[4] + maxBytes + "");
            }
            int readSize = 0;
            // read returns -1 at end of stream; a zero-length read adds nothing to total.
            while ((readSize = input.read(rawData)) >= 0) {
                total += (float) readSize;
                if (listener != null) {
                    // Percent of the reported length; total also still holds the header count
                    // added earlier.
                    listener.onSelect((int) (total / fileSize * 100.0F));
                }
                // Checked before writing, so the chunk that crosses the limit is not written to
                // the file.
                if ((maxBytes > 0) && (total > maxBytes)) {
                    if (listener != null) {
                        listener.onRefresh();
                    }
                    throw new IOException(strings[7] + total + strings[3] + maxBytes + "");
                }
                output.write(rawData, 0, readSize);
                if (flag != 0) {
                    break;
                }
            }

            // The consumer receives the file while output is still open; output is closed only in
            // finally.
            store.accept(target);
            if (listener != null) {
                listener.onRefresh();
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        } finally {
            IOUtils.closeQuietly(input);
            IOUtils.closeQuietly(output);
        }
    }
}
