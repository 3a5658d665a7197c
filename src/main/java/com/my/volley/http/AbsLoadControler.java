/*
 * Keeps the request given to bindRequest so that cancel can pass through to it.
 */
package com.my.volley.http;

import com.my.volley.base.Request;

class AbsLoadControler implements LoadControler {

    protected Request<?> mRequest;

    public void bindRequest(Request<?> mReuqest){
        this.mRequest=mReuqest;
    }
    @Override
    public void cancel() {
        // Before any request is bound, cancel does nothing.
        if(mRequest!=null){
            mRequest.cancel();
        }
    }

    /**
     * Needs a bound request; if none is bound, this throws a NullPointerException.
     */
    protected String getOriginUrl(){
        return mRequest.getOriginUrl();
    }
}
