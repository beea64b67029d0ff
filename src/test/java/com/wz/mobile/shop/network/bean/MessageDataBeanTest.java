/*
 * Parses minimal replies into MessageDataBean with Gson and checks that status 0 maps to SUCCESS,
 * that 1 and 7 map to ERROR, and that msg is read through.
 */
package com.wz.mobile.shop.network.bean;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageDataBeanTest {

    @Test
    public void statusZeroIsSuccessAndAnyOtherOrMissingIsError() {
        Gson gson = new Gson();
        assertEquals(MessageStatusType.SUCCESS, gson.fromJson("{status:0,msg:'',result:1}", MessageDataBean.class).getStatus());
        assertEquals(MessageStatusType.ERROR, gson.fromJson("{status:1,msg:'no'}", MessageDataBean.class).getStatus());
        // A reply with only a status of 7, and no msg or result, still parses and gives ERROR.
        assertEquals(MessageStatusType.ERROR, gson.fromJson("{status:7}", MessageDataBean.class).getStatus());
        assertEquals("no", gson.fromJson("{status:1,msg:'no'}", MessageDataBean.class).getMsg());
    }
}
