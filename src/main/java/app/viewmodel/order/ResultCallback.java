package app.viewmodel.order;

import app.model.result.ApiResult;

/**
 * Single-method interface, so it can be passed as a lambda.
 */
public interface ResultCallback {
    void onResult(ApiResult result);
}
