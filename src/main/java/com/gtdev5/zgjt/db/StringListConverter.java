/*
 * greenDAO converter that stores a list of strings in one text column by joining the items with
 * commas, and splits the text back into a list on load.
 */
package com.gtdev5.zgjt.db;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class StringListConverter implements PropertyConverter {

    @Override
    public Object convertToEntityProperty(Object databaseValue) {
        return splitStringToList((String) databaseValue);
    }

    @Override
    public Object convertToDatabaseValue(Object entityProperty) {
        return convertListToString((List<String>) entityProperty);
    }

    public String convertListToString(List<String> list) {
        if (list == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (String item : list) {
            // Every item is followed by a comma, so ["a","b"] is stored as "a,b," and an empty
            // list as an empty string. A null item is written as the text null.
            builder.append(item).append(",");
        }
        return builder.toString();
    }

    public List<String> splitStringToList(String string) {
        // String.split drops trailing empty strings, so "a,b," reads back as ["a","b"]. An item
        // that itself contains a comma comes back as two items.
        if (string != null) {
            // The returned list is fixed-size, so adding or removing items throws
            // UnsupportedOperationException. An empty string is an empty list.
            return Arrays.asList(string.isEmpty() ? new String[0] : string.split(","));
        } else {
            return null;
        }
    }
}
