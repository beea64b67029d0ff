package com.wz.mobile.shop.interfaces;

import android.os.Message;

/**
 * This interface must be implemented by activities that contain this
 * fragment to allow an interaction in this fragment to be communicated
 * to the activity and potentially other fragments contained in that
 * activity.
 */
public interface OnFragmentInteractionListener extends OnFragmentCallBack {
    /**
     * @param msg 发送的消息
     */
    void onFragmentInteraction(Message msg);
}
