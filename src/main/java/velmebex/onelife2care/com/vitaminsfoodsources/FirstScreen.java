package velmebex.onelife2care.com.vitaminsfoodsources;

/**
 * Holds the ad counter: Mineral_Contents loads it from "MyPref1"/"key1" and advances it on topic
 * taps; All_mineral_data shows ads once it is 3.
 */
public class FirstScreen {
    public static int ads;
}
