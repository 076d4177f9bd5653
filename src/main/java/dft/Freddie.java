/*
 * Keeps the scanned enemy at roughly right angles and moves a set distance when the enemy's energy
 * drop suggests it fired. It aims ahead of the enemy using an extrapolated speed. Wall and bullet
 * hits change the direction state used by the next scan.
 */
package dft;

import robocode.AdvancedRobot;
import robocode.HitByBulletEvent;
import robocode.HitWallEvent;
import robocode.Rules;
import robocode.ScannedRobotEvent;

public class Freddie extends AdvancedRobot {
    /**
     * Static, so values carry over between rounds.
     */
    static double avgVelocity, prevEnergy, moveDistance;
    static int sign = 1;

    public void run() {
        moveDistance = 261.79938779914943;
        setAdjustGunForRobotTurn(true);
        while (true)
            turnRadarRightRadians(Double.POSITIVE_INFINITY);
    }

    public void onScannedRobot(ScannedRobotEvent e) {
        // Reversing the radar by its remaining turn makes it sweep back across the enemy.
        setTurnRadarLeftRadians(getRadarTurnRemaining());
        setTurnRightRadians(e.getBearingRadians() + Math.PI / 2 - moveDistance / 1000);
        // An energy drop of up to 3 means the enemy just fired
        if ((prevEnergy -= e.getEnergy()) <= Rules.MAX_BULLET_POWER && prevEnergy > 0) {
            setMaxVelocity(2 + Math.random() * 12);
            // While sign is -1, each detected shot reverses direction.
            setAhead(moveDistance *= sign);
        }
        // prevEnergy briefly holds the enemy's absolute bearing here, and the last line restores the
        // energy.
        setTurnGunRightRadians(Math.sin((prevEnergy = e.getBearingRadians() + getHeadingRadians())
                - getGunHeadingRadians()
                + Math.asin(Math.max(-Rules.MAX_VELOCITY, Math.min(Rules.MAX_VELOCITY,
                        e.getVelocity() - 2 * (avgVelocity - e.getVelocity()))) / 13.6
                * Math.sin(e.getHeadingRadians() - prevEnergy))));
        setFire(getEnergy() / 2);
        // The newest speed weighs 0.75.
        avgVelocity = .25 * avgVelocity + .75 * e.getVelocity();
        prevEnergy = e.getEnergy();
    }

    public void onHitWall(HitWallEvent e) {
        setAhead(moveDistance = -moveDistance);
    }

    public void onHitByBullet(HitByBulletEvent e) {
        sign = -sign;
    }
}
