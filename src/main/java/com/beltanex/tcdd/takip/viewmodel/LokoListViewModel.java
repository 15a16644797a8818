/*
 * AndroidViewModel through which screens request locomotive data. Each getter delegates to the one
 * LokoListRepo built in the constructor and returns its LiveData without caching, so repeated
 * calls get whatever the repository returns each time. The parameter types follow the repository's
 * methods: the movement and GPS logs take long times, and energy consumption takes Date objects.
 */
package com.beltanex.tcdd.takip.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.beltanex.tcdd.takip.lokowebservice.model.ApiResult;
import com.beltanex.tcdd.takip.lokowebservice.model.Enerji;
import com.beltanex.tcdd.takip.lokowebservice.model.Hareket;
import com.beltanex.tcdd.takip.lokowebservice.model.InstantInfo;
import com.beltanex.tcdd.takip.lokowebservice.model.Lokomotif;
import com.beltanex.tcdd.takip.repository.LokoListRepo;

import java.util.Date;
import java.util.List;

public class LokoListViewModel extends AndroidViewModel {
    private final Application application;
    /**
     * Package-private and not final, so code in the same package can replace it after
     * construction.
     */
    LokoListRepo repo;

    public LokoListViewModel(@NonNull Application application) {
        super(application);
        this.application=application;
        // Created here rather than injected, so every ViewModel instance gets its own repository
        // and service chain.
        repo=new LokoListRepo();
    }

    /**
     * Keeps no cached result, so an observer that calls this again gets a fresh LiveData from the
     * repository rather than the earlier one.
     */
    public LiveData<ApiResult<List<Lokomotif>>> getLokoList(){
        return repo.getLokoList();
    }

    public LiveData<ApiResult<List<Hareket>>> getHareketLog(int id, long StartTime, long EndTime) {
        return repo.getHareketLog(id,StartTime,EndTime);
    }

    public LiveData<ApiResult<List<Enerji>>> getEnerjiTuketimi(int id, Date startDate, Date endDate) {
        return repo.getEnerjiTuketimi(id,startDate,endDate);
    }

    public LiveData<ApiResult<List<LatLng>>> getGPSLog(int id, long startTime, long endTime) {
        return repo.getGPSLog(id,startTime,endTime);
    }

    /**
     * Same lookup as getInstantInfo in the service layer, keyed by locomotive code string, not
     * numeric id.
     */
    public LiveData<ApiResult<InstantInfo>> getAnlikBilgi(String lokomotifkod) { return repo.getAnlikBilgi(lokomotifkod);}
}
