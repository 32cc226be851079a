package achievements;

/**
 * The achievements that AchievementsClient.load delivers.
 */
public final class AchievementList {
}
