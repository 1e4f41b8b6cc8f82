/*
 * Turns an hours-and-minutes duration into Arabic text. Under an hour it chooses a minute phrase
 * by range. From 1 to 23 hours it looks up the hour table that the constructor fills. From 24
 * hours up it counts whole days.
 */
package com.jalnetor.android.utils;

import java.util.HashMap;

public class DurationMapper {


    HashMap<Integer, String> hoursHashMap = new HashMap<>();
    HashMap<Integer, String> minutesHashMap = new HashMap<>();

   public DurationMapper(){

       // Keys run from 1 to 23 only, because getTextDuration sends 24 hours and more to the day
       // branch.
       hoursHashMap.put(1,"ساعة واحدة");
       hoursHashMap.put(2,"ساعتان");
       hoursHashMap.put(3,"ثلاث ساعات");
       hoursHashMap.put(4,"أربع ساعات");
       hoursHashMap.put(5,"خمس ساعات");
       hoursHashMap.put(6,"ست ساعات");
       hoursHashMap.put(7,"سبع ساعات");
       hoursHashMap.put(8,"ثمان ساعات");
       hoursHashMap.put(9,"تسع ساعات");
       hoursHashMap.put(10,"عشر ساعات");
       hoursHashMap.put(11,"إحدى عشرة ساعة");
       hoursHashMap.put(12,"إثنتا عشرة ساعة");
       hoursHashMap.put(13,"ثلاث عشرة ساعة");
       hoursHashMap.put(14,"أربع عشرة ساعة");
       hoursHashMap.put(15,"خمس عشرة ساعة");
       hoursHashMap.put(16,"ست عشرة ساعة");
       hoursHashMap.put(17,"سبع عشرة ساعة");
       hoursHashMap.put(18,"ثماني عشرة ساعة");
       hoursHashMap.put(19,"تسع عشرة ساعة");
       hoursHashMap.put(20,"عشرين ساعة");
       hoursHashMap.put(21,"إحدى وعشرين ساعة");
       hoursHashMap.put(22,"اثنتين وعشرين ساعة");
       hoursHashMap.put(23,"ثلاث وعشرين ساعة");

   }



/**
 * Minutes are read only when hours is 0, so hours 2 and minutes 30 give just the phrase for 2
 * hours. Negative hours find no key and return null.
 */
public String getTextDuration(int hours, int minutes){
   String textDuration = "";
   if (hours == 0){

// Zero minutes shares the one-minute phrase.
if (minutes == 1 || minutes == 0 ){
    textDuration = "دقيقة واحدة";

}else if (minutes ==2){

    textDuration = "دقيقتان";

}else if ( minutes > 2 && minutes < 11 ){

    // Counts from 3 to 10 take one plural form and 11 to 59 another. Minutes of 60 or more, or
    // below 0, leave the empty string.
    textDuration = minutes + " دقائق";
}else if ( minutes > 10  && minutes < 60  ){
    textDuration = minutes + " دقيقة";

}
   }else if (hours < 24){

    textDuration = hoursHashMap.get(hours);
}else {

    // Integer division rounds down: 47 hours gives 1 day and 48 gives 2.
    int days = hours / 24;
    textDuration = days + " يوم";
}

return textDuration;
}

}
