/*
 * Plays one MIDI resource through an MMAPI Player and keeps it in line with the music setting in
 * MyCanvas. The constructor creates, prefetches and registers the player; rozpocznijMuzyke and
 * wylaczMuzyke start and stop it, sprawdzStanMuzyki and zmienStanMuzyki pick between them from
 * MyCanvas.prilarixWlaczona, and playerUpdate restarts at end of media. Exceptions are swallowed
 * and the methods check player for null, so a failed creation leaves them doing nothing.
 */
package prilarix;

import javax.microedition.media.Controllable;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;

import root.MyCanvas;

public class Prilarix implements PlayerListener {

  Player player;
  private int[] czasyUtworow = { 0, 165040, 288050, 414250 };
  public static int liczbaUtworow;
  /**
   * -1 when stopped, -2 after the player is closed, otherwise the value given to rozpocznijMuzyke.
   */
  public static int utworGrany = -1;
  VolumeControl volume;
  long miejscePowrotu = 0;
  public boolean mute = false;

  public Prilarix(MyCanvas canvas) {
    try {
        player = Manager.createPlayer(this.getClass().getResourceAsStream("/RiverStorm.mid"), "audio/midi");
        // Plays once. Looping is done in playerUpdate, so it restarts only while music is on and
        // midletState is MIDLET_STATE_RUN.
        player.setLoopCount(1);
        player.prefetch();
        player.addPlayerListener(this);
        volume = (VolumeControl) ((Controllable) player).getControl("VolumeControl");
        // VolumeControl levels run from 0 to 100; the setting is multiplied by 20 before being
        // applied.
        volume.setLevel(MyCanvas.glosnoscMuzyki * 20);
    } catch (Exception e) {
    }
  }

  public void rozpocznijMuzyke(int utwor) {
    try {
      if (player != null) {
        utworGrany = utwor;
        // utwor is only recorded; start plays on from the player's current media time.
        player.start();
      }
    } catch (Exception e) {
    }
  }

  public void wylaczMuzyke() {
    try {
      if (player != null) {
        int stan = player.getState();
        if (stan == Player.STARTED) {
          utworGrany = -1;
          player.stop();
          // Media time where playback stopped.
          miejscePowrotu = player.getMediaTime();
        }
      }
    } catch (Exception e) {
    }
  }

  public void zwolnijZasoby() {
    try {
      if (player != null) {
        int stan = player.getState();
        if (stan != Player.CLOSED) {
          utworGrany = -2;
          // Closes the player for good; zmienGlosnoscMuzyki checks for -2 afterwards.
          player.close();
        }
      }
    } catch (Exception e) {
    }
  }

  public void zmienGlosnoscMuzyki(int poziom) {
    if (utworGrany != -2 && player != null) {
      volume.setLevel(poziom);
    }
  }

  public void zmienStanMuzyki() {
    if (MyCanvas.prilarixWlaczona == 1) {
      rozpocznijMuzyke(0);
    } else {
      wylaczMuzyke();
    }
  }

  /**
   * Starts or stops the player only when its state disagrees with prilarixWlaczona (1 on, 0 off);
   * other values change nothing.
   */
  public void sprawdzStanMuzyki() {
    if (player != null) {
      int stan = player.getState();
      if (MyCanvas.prilarixWlaczona == 1 && stan != Player.STARTED) {
        rozpocznijMuzyke(0);
      }
      if (MyCanvas.prilarixWlaczona == 0 && stan == Player.STARTED) {
        wylaczMuzyke();
      }
    }
  }

  public final void playerUpdate(Player player, String event, Object eventData) {
    try {
      // Restarts from the beginning only while music is enabled and midletState is
      // MIDLET_STATE_RUN. Otherwise the track stays ended until sprawdzStanMuzyki or
      // zmienStanMuzyki starts it.
      if (event == PlayerListener.END_OF_MEDIA && MyCanvas.prilarixWlaczona == 1 && MyCanvas.midletState == MyCanvas.MIDLET_STATE_RUN) {
        miejscePowrotu = 0;
        rozpocznijMuzyke(0);
      }
    } catch (Exception e) {
    }
  }

}
