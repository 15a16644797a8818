/*
 * Turns a string holding epoch milliseconds between its first "(" and first ")" into a Date.
 */
package com.beltanex.tcdd.takip.lokowebservice.util;

import java.util.Date;

public class DateTimeUtil {
    public static Date JsonDateToDate(String jsonDate) {
        long millis=Long.valueOf(jsonDate.substring(jsonDate.indexOf("(") + 1, jsonDate.indexOf(")")));
        return new Date(millis);
    }
}
