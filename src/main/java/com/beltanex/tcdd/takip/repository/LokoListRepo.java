/*
 * Thin repository that forwards each query to the single LokoListService it creates. It hands back
 * that service's LiveData of ApiResult unchanged, so request timing, parsing and error wrapping
 * all happen in the service.
 */
package com.beltanex.tcdd.takip.repository;

import android.arch.lifecycle.LiveData;

import com.google.android.gms.maps.model.LatLng;
import com.beltanex.tcdd.takip.lokowebservice.model.ApiResult;
import com.beltanex.tcdd.takip.lokowebservice.model.Enerji;
import com.beltanex.tcdd.takip.lokowebservice.model.Hareket;
import com.beltanex.tcdd.takip.lokowebservice.model.InstantInfo;
import com.beltanex.tcdd.takip.lokowebservice.model.Lokomotif;
import com.beltanex.tcdd.takip.lokowebservice.service.LokoListService;

import java.util.Date;
import java.util.List;

public class LokoListRepo {
    /**
     * Built with the repository, so each LokoListRepo owns its own service instance and nothing is
     * shared between repositories.
     */
    private final LokoListService lokoListService = new LokoListService();

    public LiveData<ApiResult<List<Lokomotif>>> getLokoList() {
        return lokoListService.getLokoList();
    }

    public LiveData<ApiResult<List<Hareket>>> getHareketLog(int id, long StartTime, long EndTime) {
        return lokoListService.getHareketLog(id, StartTime, EndTime);
    }

    /**
     * Takes Date bounds, while the client's energy endpoint takes date strings, so the service
     * must convert between the two.
     */
    public LiveData<ApiResult<List<Enerji>>> getEnerjiTuketimi(int id, Date startDate, Date endDate) {
        return lokoListService.getEnerjiTuketimi(id, startDate, endDate);
    }

    /**
     * Takes long times and yields LatLng points, whereas the client's GPS endpoint takes date
     * strings and returns a GpsLogResponse, so the service bridges the two.
     */
    public LiveData<ApiResult<List<LatLng>>> getGPSLog(int id, long startTime, long endTime) {
        return lokoListService.getGPSLog(id, startTime, endTime);
    }

    /**
     * Forwards to the service's getInstantInfo, which has a different name.
     */
    public LiveData<ApiResult<InstantInfo>> getAnlikBilgi(String lokomotifkod) {
        return lokoListService.getInstantInfo(lokomotifkod);
    }
}
