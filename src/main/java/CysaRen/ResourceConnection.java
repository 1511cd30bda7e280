/*
 * URL connection whose stream comes from the game client's resource manager, looked up by the
 * handler's owner; connect does nothing, so getInputStream works without calling it first.
 */
package CysaRen;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

class ResourceConnection extends URLConnection {
	final ResourceUrlHandler handler;

	ResourceConnection(ResourceUrlHandler handler, URL url) {
		super(url);
		this.handler = handler;
	}

	@Override
	public void connect() {
	}

	@Override
	public InputStream getInputStream() throws IOException {
		return GameClient.getInstance().getResourceManager().find(this.handler.owner).openStream();
	}
}
