package app.net.http;

import com.meltevex.trip.entity.rsp.BaseRsp;

import androidx.lifecycle.MutableLiveData;

/**
 * Concrete ApiCallback that keeps the default behaviour of posting every result to the given
 * LiveData.
 */
public final class LiveDataApiCallback<Rsp extends BaseRsp> extends ApiCallback<Rsp> {

    public LiveDataApiCallback(MutableLiveData<Rsp> liveData, Class<?> clazz) {
        super(liveData, clazz);
    }

}
