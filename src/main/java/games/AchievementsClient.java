/*
 * Declares an abstract achievements client built on zzaf; both constructors only forward a Context
 * or Activity and the GamesOptions to the superclass. Subclasses supply every operation, and the
 * code lays out no order of calls between them.
 */
package games;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.games.zzaf;
import com.google.android.gms.tasks.Task;

import achievements.AchievementList;

public abstract class AchievementsClient extends zzaf {

    public AchievementsClient(Context context, GamesOptions options) {
        super(context, options);
    }

    public AchievementsClient(Activity activity, GamesOptions options) {
        super(activity, options);
    }


    /**
     * The void form returns nothing to wait on, while its Immediate twin returns a Task that
     * completes with a Boolean; reveal, setSteps and unlock follow the same pairing, with unlock
     * and reveal completing with Void.
     */
    public abstract void increment(String achievementId, int stepsToIncrement);

    public abstract Task<Boolean> incrementImmediate(String achievementId, int stepsToIncrement);


    public abstract Task<Intent> getAchievementsIntent();


    /**
     * The achievement list arrives inside a ResultHolder, and forceReload is handed unchanged to
     * the subclass.
     */
    public abstract Task<ResultHolder<AchievementList>> load(boolean forceReload);

    public abstract void reveal(String achievementId);

    public abstract Task<Void> revealImmediate(String achievementId);


    public abstract void setSteps(String achievementId, int numSteps);

    public abstract Task<Boolean> setStepsImmediate(String achievementId, int numSteps);


    public abstract void unlock(String achievementId);

    public abstract Task<Void> unlockImmediate(String achievementId);
}
