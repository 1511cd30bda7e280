package CysaRen;

import static org.junit.Assert.assertEquals;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import org.junit.Test;

public class RemotePlayerTest {

    @Test
    public void movesEvenlyTowardTheServerPositionOverItsInterpolationTicks() {
        RemotePlayer player = new RemotePlayer(new TestWorld(), new GameProfile(UUID.randomUUID(), ""));
        player.setPositionAndRotation(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        player.setPositionAndRotation2(3.0D, 67.0D, -6.0D, 90.0F, 30.0F, 3);

        player.onUpdate();
        assertEquals(1.0D, player.posX, 1.0E-9D);
        assertEquals(65.0D, player.posY, 1.0E-9D);
        assertEquals(-2.0D, player.posZ, 1.0E-9D);
        assertEquals(30.0F, player.rotationYaw, 1.0E-4F);
        player.onUpdate();
        player.onUpdate();
        assertEquals(3.0D, player.posX, 1.0E-9D);
        assertEquals(-6.0D, player.posZ, 1.0E-9D);
        assertEquals(30.0F, player.rotationPitch, 1.0E-4F);
        player.onUpdate();
        assertEquals(3.0D, player.posX, 1.0E-9D);
    }
    @Test
    public void bobsWhileWalkingOnLandAndRollsOnlyWhenOffTheGround() {
        RemotePlayer player = new RemotePlayer(new TestWorld(), new GameProfile(UUID.randomUUID(), ""));
        player.onGround = true;
        player.motionX = 0.05D;
        player.motionY = -0.5D;
        player.onLivingUpdate();
        assertEquals(0.02F, player.bob, 1.0E-4F);
        assertEquals(0.0F, player.renderRoll, 0.0F);
        player.onGround = false;
        player.onLivingUpdate();
        assertEquals(0.012F, player.bob, 1.0E-4F);
        assertEquals(0.8F * (float) Math.atan(0.1D) * 15.0F, player.renderRoll, 1.0E-4F);
    }
}
