/*
 * Wraps Soap.isHttps in a Callable, so the check of the given URL string can run on an executor
 * and its Boolean can be read from the future.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential;

import com.valmerel.soap.Soap;

import java.util.concurrent.Callable;

public class IsHttpsTask implements Callable<Boolean> {
   private String urlString;

    public IsHttpsTask(String urlString) {
        this.urlString = urlString;
    }

    public Boolean call() throws Exception {
      return Soap.isHttps(urlString);
    }
}
