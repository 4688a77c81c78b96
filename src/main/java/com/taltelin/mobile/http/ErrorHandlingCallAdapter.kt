package com.taltelin.mobile.http

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

/** Turns a Retrofit call into a [Call] whose failed answers carry their error body parsed as [E]. */
class ErrorHandlingCallAdapter<T, E>(
    private val bodyType: Type,
    private val errorConverter: Converter<ResponseBody, E>,
) : CallAdapter<T, Call<T, E>> {

    override fun responseType(): Type = bodyType

    override fun adapt(call: retrofit2.Call<T>): Call<T, E> = object : Call<T, E> {
        override fun execute(): Response<T, E> = Response(call.execute(), errorConverter)
    }

    /** Serves the API methods that return [Call]; the error body is read with the Retrofit's own converters. */
    class Factory @Inject constructor() : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != Call::class.java) return null
            require(returnType is ParameterizedType) { "Call needs its body and error types, as Call<Body, Error>" }
            return ErrorHandlingCallAdapter<Any?, Any?>(
                getParameterUpperBound(0, returnType),
                retrofit.responseBodyConverter(getParameterUpperBound(1, returnType), arrayOf()),
            )
        }
    }
}
