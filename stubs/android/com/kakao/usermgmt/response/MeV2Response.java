// A small stand-in for the Kakao SDK (com.kakao), written for this project (not the SDK's code).
// The signed-in user's profile; only the id is read.
package com.kakao.usermgmt.response;

public class MeV2Response {

    private final long id;

    public MeV2Response(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
