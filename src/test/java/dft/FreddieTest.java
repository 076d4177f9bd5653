/*
 * Runs 20-round Robocode battles of dft.Freddie against sample robots and checks its per-robot
 * results.
 */
package dft;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import robocode.BattleResults;
import robocode.control.BattleSpecification;
import robocode.control.BattlefieldSpecification;
import robocode.control.RobocodeEngine;
import robocode.control.events.BattleAdaptor;
import robocode.control.events.BattleCompletedEvent;

public class FreddieTest {
    static BattleResults[] battle(String enemy) {
        RobocodeEngine engine = new RobocodeEngine();
        // A one-element array lets the anonymous listener pass the event back out, since it cannot
        // assign a local.
        BattleCompletedEvent[] done = new BattleCompletedEvent[1];
        engine.addBattleListener(new BattleAdaptor() {
            public void onBattleCompleted(BattleCompletedEvent e) {
                done[0] = e;
            }
        });
        // Passing true makes runBattle block until the battle ends, so done[0] is set before it is
        // read.
        engine.runBattle(new BattleSpecification(20, new BattlefieldSpecification(),
                engine.getLocalRepository("dft.Freddie*," + enemy)), true);
        engine.close();
        // Results follow the order the robots were listed, so index 0 is Freddie and 1 the enemy.
        return done[0].getIndexedResults();
    }

    @Test
    public void fightBeatsWalls() {
        // Freddie must finish first in at least 13 of the 20 rounds.
        assertTrue(battle("sample.Walls")[0].getFirsts() > 12);
    }

    @Test
    public void evadeDodgesTrackFire() {
        BattleResults[] r = battle("sample.TrackFire");
        // If Freddie deals 300 bullet damage, TrackFire must deal under 100.
        assertTrue(r[1].getBulletDamage() < r[0].getBulletDamage() / 3);
    }
}
