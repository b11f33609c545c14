package com.welnora.vehicle.rrh.network;

import retrofit2.Response;

/**
 * Hooks for token refresh. callRefreshUserTokenApi is synchronous, so it must not run on the main
 * thread.
 */
public interface TokenOperator {
    /**
     * get last update token time
     *
     * @return last update token time
     */
    long getLastUpdateTokenTime();//获取上次token更新时间

    /**
     * call refresh token api synchronously
     *
     * @return response , call {@code response.isSuccessful()} to determine whether refresh success
     * @throws Exception maybe raise an IOException
     */
    Response<String> callRefreshUserTokenApi() throws Exception;

    /**
     * update token
     *
     * @param newToken new token
     */
    void updateToken(String newToken);//更新本地的存储的Token

    /**
     * update the last update token time
     *
     * @param time time
     */
    void updateUpdateTokenLastTime(long time);//更新上次token的更新时间
}
