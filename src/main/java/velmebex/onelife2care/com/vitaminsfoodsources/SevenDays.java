package velmebex.onelife2care.com.vitaminsfoodsources;

/**
 * The seven-day plan: shown like any DietPlan, from the plan text of its "key" (heartweek).
 */
public class SevenDays extends DietPlan {
}
