package CysaRen;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CoordinatesTest {

    @Test
    public void anAddressGivesItsHostAndPort() {
        Coordinates address = Coordinates.parse("localhost:25566");
        assertEquals("localhost", address.getHost());
        assertEquals(25566, address.getPort());
    }

    @Test
    public void bracketsHoldAnIpv6HostAndAMissingOrBadPortIsTheDefault() {
        Coordinates bracketed = Coordinates.parse("[::1]:25570");
        assertEquals("::1", bracketed.getHost());
        assertEquals(25570, bracketed.getPort());
        assertEquals(24680, Coordinates.parse("[::1]").getPort());
        assertEquals(24680, Coordinates.parse("localhost:abc").getPort());
        Coordinates bare = Coordinates.parse("::1");
        assertEquals("::1", bare.getHost());
        assertEquals(24680, bare.getPort());
    }
}
