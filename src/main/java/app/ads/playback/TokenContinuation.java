/*
 * Resumption object for DeviceInfoUploader.syncDeviceAndCookies: o keeps the value in result, sets
 * the top bit of stateBits, and calls syncDeviceAndCookies again with itself. It also carries
 * access and refresh token strings.
 */
package app.ads.playback;

public final class TokenContinuation extends Ba.c_2 {

    public final DeviceInfoUploader owner;

    public String accessToken;

    public String refreshToken;

    public Object result;

    public int stateBits;

    public TokenContinuation(DeviceInfoUploader u, Ba.c_2 continuation) {
        super(continuation);
        owner = u;
    }

    @Override
    public final Object o(Object obj) {
        result = obj;
        // marks the continuation as resumed with a result
        stateBits |= 0x80000000;
        Object objSyncDeviceAndCookies = owner.syncDeviceAndCookies(this);

        return objSyncDeviceAndCookies;
    }
}
