/*
 * Background daemon thread that keeps sending a single UDP datagram, built from a payload and an
 * owner id, to one host named in the strings table. It also offers static helpers that build such
 * messages and read their parts back out. The constructor opens the socket and names the thread
 * with a shared running counter. run builds the bytes once, then loops through send and pause
 * until it is interrupted or an IO error occurs.
 */
package CysaRen;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Sendet alle 1,5 Sekunden eine aus payload und ownerId gebaute Nachricht per UDP an Port 4445.
 */
public class PortAdvertiser extends Thread {

    private static final AtomicInteger threadCount = new AtomicInteger(0);
    private static final Logger logger = LogManager.getLogger();

    private final String payload;

    private final DatagramSocket socket;
    /**
     * Cleared by interrupt and checked together with isInterrupted in the loop condition.
     */
    private boolean running = true;

    private final String ownerId;

    public PortAdvertiser(String payload, String ownerId) throws SocketException {
        // The counter is static and atomic, so each instance gets a distinct suffix, starting at
        // 1.
        super(strings[8] + threadCount.incrementAndGet());
        this.payload = payload;
        this.ownerId = ownerId;
        this.setDaemon(true);
        this.socket = new DatagramSocket();
    }

    @Override
    public void run() {
        // getBytes uses the platform default charset. The buffer is built once and reused for
        // every send.
        byte[] buffer = buildMessage(payload, ownerId).getBytes();
        while (!this.isInterrupted() && running) {
            try {
                // The host is resolved on each pass. A failed lookup is also an IOException, so it
                // ends the loop the same way a failed send does.
                InetAddress address = InetAddress.getByName(strings[3]);
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length, address, 4445);
                socket.send(packet);
            } catch (IOException e) {
                logger.warn(strings[4] + e.getMessage());
                break;
            }
            try {
                sleep(1500L);
            } catch (InterruptedException e) {
                // Ende wird über die Schleifenbedingung (running) geprüft
            }
        }
    }

    @Override
    public void interrupt() {
        // Calling super first wakes a sleeping run. The flag is then cleared because the caught
        // InterruptedException resets the interrupt status, which the loop could no longer see.
        super.interrupt();
        this.running = false;
    }

    public static String buildMessage(String payload, String ownerId){
        // The layout is strings[2], payload, strings[7], owner id, strings[6].
        return strings[2]+payload+strings[7]+ownerId+strings[6];
    }

    public static String extractPayload(String message){
        int startIndex = message.indexOf(strings[2]);
        if(startIndex<0){
            return strings[0];
        }
        // The search starts after the opening marker, so endIndex is only below startIndex when
        // indexOf returns -1.
        int endIndex = message.indexOf(strings[1], startIndex+strings[2].length());
        if(endIndex<startIndex){
            return strings[0];
        }
        // This returns the text between the two markers. When the first marker is missing, or
        // strings[1] does not follow it, strings[0] is returned instead.
        return message.substring(startIndex+strings[2].length(), endIndex);
    }

    public static String extractValue(String message){
        // Exactly one strings[1] is required: the method returns null when it is missing or when
        // it appears a second time.
        int startIndex = message.indexOf(strings[1]);
        if(startIndex<0){
            return null;
        }
        int endIndex = message.indexOf(strings[1], startIndex+strings[1].length());
        if(endIndex>=0){
            return null;
        }
        // After that marker, the value is the text between strings[5] and the next strings[6], and
        // the result is null when either is absent.
        int startIndex2 = message.indexOf(strings[5], startIndex+strings[1].length());
        if(startIndex2<0){
            return null;
        }
        int endIndex2 = message.indexOf(strings[6], startIndex2+strings[5].length());
        if(endIndex2<startIndex2){
            return null;
        }
        return message.substring(startIndex2+strings[5].length(), endIndex2);
    }


    /**
     * This is the marker table used by every method above, filled once when the class loads.
     */
    private static final String[] strings;

    static {
        String[] encoded = {"", "", "", "", "", "", "", "", ""};
        strings = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            strings[i] = decode(encoded[i]);
        }
    }

    // Entschlüsselt eine Zeichenkette per XOR mit einem fünfstelligen Schlüssel
    private static String decode(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // Same character-wise XOR scheme as DirectoryStorage, but with its own five-value
            // cycle.
            switch (i % 5) {
                case 0:
                    key = 56;
                    break;
                case 1:
                    key = 13;
                    break;
                case 2:
                    key = 119;
                    break;
                case 3:
                    key = 48;
                    break;
                default:
                    key = 8;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
