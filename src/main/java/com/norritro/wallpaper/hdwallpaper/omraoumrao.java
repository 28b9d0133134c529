package com.norritro.wallpaper.hdwallpaper;

// Parses a comma-separated config:
// startAfter, rows, frequency, maxShows, interval, delay, adType, adKey
public class omraoumrao {
    long startAfter;
    long rows;
    long frequency;
    long maxShows;
    long interval;
    long delay;
    String adType;
    String adKey;
    public omraoumrao(String str)
    {
        String[]rawInput=str.split(",");
        if(rawInput.length>7)
        {
            // The six numeric fields must all be whole numbers; otherwise every value falls back
            // to 0 or "".
            if(
            isNumeric(rawInput[0].replace(" ",""))
            && isNumeric(rawInput[1].replace(" ",""))
            && isNumeric(rawInput[2].replace(" ",""))
            && isNumeric(rawInput[3].replace(" ",""))
            && isNumeric(rawInput[4].replace(" ",""))
            && isNumeric(rawInput[5].replace(" ",""))
            )
            {
                startAfter=Long.parseLong(rawInput[0].replace(" ",""));
                rows=Long.parseLong(rawInput[1].replace(" ",""));
                frequency=Long.parseLong(rawInput[2].replace(" ",""));
                maxShows=Long.parseLong(rawInput[3].replace(" ",""));
                interval=Long.parseLong(rawInput[4].replace(" ",""));
                // Keeps interval at least 1 for the modulo in keeper.isDue. The fallback
                // branches below leave it at 0.
                if(interval<1){interval=1;}
                delay=Long.parseLong(rawInput[5].replace(" ",""));
                adType=rawInput[6].replace(" ","").toLowerCase();
                adKey=rawInput[7].replace(" ","");
            }
            else
            {
                startAfter=0;
                rows=0;
                frequency=0;
                maxShows=0;
                interval=0;
                delay=0;
                adType="";
                adKey="";
            }
        }
        else
        {
            startAfter=0;
            rows=0;
            frequency=0;
            maxShows=0;
            interval=0;
            delay=0;
            adType="";
            adKey="";
        }
    }

    public boolean isNumeric(String strNum) {
        try {
            Long.parseLong(strNum);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }
}
