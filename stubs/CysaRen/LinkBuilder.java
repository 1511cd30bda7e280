package CysaRen;

import java.io.IOException;
import java.net.Proxy;
import java.util.List;

/**
 * Plain stand-in for the client of the remote hosting service (see README): the service's address and interface are
 * not in the first commit, so nothing here reaches a network. Every request answers that the service is unavailable,
 * which the callers take as the service's refusal and report.
 */
public class LinkBuilder {
    public LinkBuilder(String sessionKey, String userName, String clientVersion, Proxy proxy) {
    }

    private static VersionException unavailable() {
        return new VersionException(503, "The remote hosting service is not available in this build", -1, null);
    }

    /** Accepts a pending invitation. */
    public void connect(String invitationId) throws VersionException {
        throw unavailable();
    }

    /** Declines a pending invitation. */
    public void send(String invitationId) throws VersionException {
        throw unavailable();
    }

    /** The pending invitations. */
    public ItemList listInvites() throws VersionException {
        throw unavailable();
    }

    /** The backups of a hosted world. */
    public List listBackups(long worldId) throws VersionException {
        throw unavailable();
    }

    /** Restores a hosted world from one of its backups. */
    public void start(long worldId, String backupName) throws VersionException {
        throw unavailable();
    }

    /** Resets a hosted world from a template. */
    public void sendVersion(long worldId, String templateId) throws VersionException {
        throw unavailable();
    }

    /** Resets a hosted world with a new seed. */
    public void sendMessage(long worldId, String seed) throws VersionException {
        throw unavailable();
    }

    /** The world templates on offer. */
    public ParsedList build() throws VersionException {
        throw unavailable();
    }

    /** Asks to join a hosted world: the world as the service answers it, with the address to join it at. */
    public ClientSession join(long worldId) throws VersionException, IOException {
        throw unavailable();
    }
}
