/*
 * Wraps Soap.validateUrl in a Callable, so the given URL string can be validated on an executor
 * and the string that call returns can be read from the future.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential;

import com.valmerel.soap.Soap;

import java.util.concurrent.Callable;

public class ValidateUrlTask implements Callable<String> {
    private String urlString;

    public ValidateUrlTask(String urlString) {
        this.urlString = urlString;
    }

    public String call() throws Exception {
        return Soap.validateUrl(urlString);
    }
}
