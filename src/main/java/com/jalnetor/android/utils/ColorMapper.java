/*
 * Holds an integer-keyed map of strings and a lookup method that takes a category id.
 */
package com.jalnetor.android.utils;

import java.util.HashMap;

public class ColorMapper {

    HashMap<Integer,String> colorHashMap = new HashMap<>();



       public void getColorByCategoryId(int category_id){
    }
}
