package CysaRen;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.imageio.ImageIO;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

/**
 * Fetches the image of a {@link TextureDownloadJob} from its source address through the client's proxy, keeps a
 * copy in the job's file when it has one, and hands the (transformed) image to the job.
 */
class LoaderThread extends Thread {
    final TextureDownloadJob job;

    LoaderThread(TextureDownloadJob job, String name) {
        super(name);
        this.job = job;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        TextureDownloadJob.LOG.debug("Fetching a texture from {}", this.job.sourceName);
        try {
            connection = (HttpURLConnection)new URL(this.job.sourceName).openConnection(GameClient.getInstance().getProxy());
            connection.setDoInput(true);
            connection.setDoOutput(false);
            connection.connect();
            if (connection.getResponseCode() / 100 != 2) {
                return;
            }
            BufferedImage image;
            if (this.job.file != null) {
                FileUtils.copyInputStreamToFile(connection.getInputStream(), this.job.file);
                image = ImageIO.read(this.job.file);
            } else {
                InputStream stream = connection.getInputStream();
                try {
                    image = ImageIO.read(stream);
                } finally {
                    IOUtils.closeQuietly(stream);
                }
            }
            if (this.job.listener != null) {
                image = this.job.listener.apply(image);
            }
            this.job.setImage(image);
        } catch (IOException e) {
            TextureDownloadJob.LOG.error("Fetching a texture failed", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
