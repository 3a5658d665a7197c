/*
 * Declares two Retrofit calls on one barcode request path, GET and PUT. Each answers with an empty
 * body, so the status code is the whole result.
 */
package com.lorbetro.net.service;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import rx.Observable;

public interface BarcodeService {


    @GET("barcodes/{barcode}/request" )
    Observable<Response<Void>> requestBarcode(@Path("barcode") String barcode);

    @PUT("barcodes/{barcode}/request" )
    Observable<Response<Void>> updateBarcodeRequest(@Path("barcode") String barcode);


}
