/*
 * Keeps a synchronized list of servers found from incoming responses, each keyed by the sender
 * address and a value extracted from the response. addServer refreshes a known entry or appends a
 * new one and sets dirty. A consumer polls isDirty, reads getServers and calls clearDirty.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.net.InetAddress;
import java.util.Collections;
import java.util.List;

public class LanServerList
{
    private List servers;
    boolean dirty;
    
    public LanServerList() {
        this.servers = Lists.newArrayList();
    }
    
    public synchronized boolean isDirty() {
        return this.dirty;
    }
    
    public synchronized void clearDirty() {
        this.dirty = false;
    }
    
    public synchronized List getServers() {
        // Returns a read-only view of the live list, not a copy.
        return Collections.unmodifiableList((List<?>)this.servers);
    }
    
    public synchronized void addServer(final String response, final InetAddress inetAddress) {
        final int debugFlag = Config.debugFlag;
        final String extractPayload = PortAdvertiser.extractPayload(response);
        final String extractValue = PortAdvertiser.extractValue(response);
        // Responses without an extractable value are ignored.
        if (extractValue == null) {
            return;
        }
        // The same sender and value form the same key, so repeated responses refresh one entry
        // instead of adding duplicates; a refresh does not set dirty.
        final String serverAddress = inetAddress.getHostAddress() + ":" + extractValue;
        int found = 0;
        for (final LanServer timedEntry : (List<LanServer>)this.servers) {
            if (timedEntry.getValue().equals(serverAddress)) {
                timedEntry.refresh();
                found = 1;
                if (debugFlag == 0) {
                    break;
                }
            }
            if (debugFlag != 0) {
                break;
            }
        }
        if (found == 0) {
            this.servers.add(new LanServer(extractPayload, serverAddress));
            this.dirty = true;
        }
    }
}
