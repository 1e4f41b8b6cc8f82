/*
 * Measures how many milliseconds have passed since a timestamp given as "yyyy-MM-dd HH:mm:ss". It
 * parses that text and the current time with the same pattern and subtracts, so the result has
 * whole-second resolution.
 */
package com.jalnetor.android.utils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DifferenceTimeCalculator {

    public long  calculateDifference(String date){
        // calculate difference in milliseconds

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date convertedDate = null;
            try {
                // The input must match the pattern from its start, or parsing throws
                // ParseException.
                convertedDate = simpleDateFormat.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        Date date2 = null;
        try {
            Date date1 = new Date();
            Timestamp timestamp2 = new Timestamp(date1.getTime());
            String currentDate = String.valueOf(timestamp2);
            // Timestamp's string form ends in a fractional-seconds part, which parse(String)
            // leaves unread, so the current time is truncated to the second before subtracting.
            date2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(currentDate);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        // The result is positive for a past input: a time one minute before now gives 60000.
        return date2.getTime() - convertedDate.getTime();

    }
}
