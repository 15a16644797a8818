package com.beltanex.tcdd.takip.lokowebservice.model;

/**
 * Kullanıcı bilgilerini barındıran Model sınıfıdır.
 */
public class UserInfo {
    /**
     * Plain holder with no Gson annotations, so default field-name mapping applies.
     */
    public String Name;
    public String Surname;
    public String Email;
}
