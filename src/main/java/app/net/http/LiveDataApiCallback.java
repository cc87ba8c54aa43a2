package app.net.http;

import com.meltevex.trip.entity.rsp.BaseRsp;

import f.q.v;

public final class LiveDataApiCallback<Rsp extends BaseRsp> extends ApiCallback {

    /**
     * Rsp ties the LiveData value type to the class used to build the error response.
     */
    public LiveDataApiCallback(v<Rsp> liveData, Class<Rsp> clazz) {
        super(liveData, clazz);
    }

}
