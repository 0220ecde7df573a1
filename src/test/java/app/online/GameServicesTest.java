package app.online;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.player.MoveListener;
import app.player.NetworkMessage;

@RunWith(RobolectricTestRunner.class)
public class GameServicesTest {
  final GameServices.Hub hub = new GameServices.Hub();
  final GameServices alice = new GameServices(hub, "p1", "Alice");
  final GameServices bob = new GameServices(hub, "p2", "Bob");
  final List<OnlineMove> toAlice = new ArrayList<>();
  final List<OnlineMove> toBob = new ArrayList<>();

  @Test
  public void aTurnSentInAQuickGameIsReceivedByTheOtherSide() {
    alice.listener = (move, turnBased) -> toAlice.add(move);
    bob.listener = (move, turnBased) -> toBob.add(move);
    alice.signIn();
    bob.signIn();
    alice.playOnline();
    bob.playOnline();

    assertEquals(1, toAlice.size());
    OnlineMove created = toAlice.get(0);
    assertNull(created.data);
    assertEquals("Bob", created.opponentName);

    MoveListener sender = alice;
    byte[] state = {1, 2, 3};
    sender.onMove(new NetworkMessage(created.matchId, "p1", "p2", state, 1, null));

    assertEquals(1, toBob.size());
    assertEquals(created.matchId, toBob.get(0).matchId);
    assertEquals("Alice", toBob.get(0).opponentName);
    assertArrayEquals(state, toBob.get(0).data);
  }

  @Test
  public void signedOutNothingIsKeptOrShown() {
    alice.submitScore("main", 50);
    alice.playOnline();
    assertEquals(0L, alice.getScore("main"));
    assertTrue(hub.waiting.isEmpty());
    assertNull(alice.shown);
  }
}
