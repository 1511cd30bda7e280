package CysaRen;

import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/** Opens one resource of the client's resources through a URL (for code that reads its files by URL). */
class ResourceUrlHandler extends URLStreamHandler {
	final NamespacedId owner;

	ResourceUrlHandler(NamespacedId owner) {
		this.owner = owner;
	}

	@Override
	protected URLConnection openConnection(URL url) {
		return new ResourceConnection(this, url);
	}
}
