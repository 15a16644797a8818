package com.beltanex.tcdd.takip.lokowebservice.model;

/**
 * Servislerden metod çıktılarının genellenmiş tanımı
 * @param <T> sonuç tipi
 */
public final class ApiResult<T> {
    public T Data;
    public String Mesaj;
    public boolean Hatali;

    public ApiResult(T data, String mesaj, boolean hatali) {
        // A null data always marks the result as failed, whatever the hatali argument says.
        Hatali = (data == null) || hatali;
        Data = data;
        Mesaj = mesaj;
    }
}
