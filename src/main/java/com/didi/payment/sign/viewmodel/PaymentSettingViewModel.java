/*
 * Keeps a lookup token and the bank card info fetched with it as LiveData for observers. A caller
 * must set tokenLiveData before calling queryBankCard. That method sends the token and an app id
 * through an RPC service. It then posts the returned card info, or null on failure, to
 * bankCardLiveData.
 */
package com.didi.payment.sign.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.didi.payment.base.utils.PayHostUtil;
import com.didi.payment.sign.server.PaymentService;
import com.didi.payment.sign.server.bean.BankCardInfo;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

import java.io.IOException;
import java.util.HashMap;

public class PaymentSettingViewModel extends AndroidViewModel {
    private String TAG = "PaymentSettingViewModel";
    public MutableLiveData<BankCardInfo> bankCardLiveData = new MutableLiveData<>();
    public MutableLiveData<String> tokenLiveData = new MutableLiveData<>();
    /**
     * Field initializers run after super(application), so getApplication() already returns the
     * application here.
     */
    private PaymentService paymentService = new RpcServiceFactory(getApplication())
            .newRpcService(PaymentService.class, PayHostUtil.getPayHost(getApplication(), "https://pay.example"));

    public PaymentSettingViewModel(Application application) {
        super(application);
    }

    public void queryBankCard() {
        HashMap<String, Object> param = new HashMap<>();
        String token = tokenLiveData.getValue();
        // A null or empty token sends no request and leaves bankCardLiveData unchanged.
        if (token != null && token.length() != 0) {
            param.put("token", token);
            param.put("appid", "YOUR_APP_ID");
            paymentService.getBankCardInfo(param, new RpcService.Callback<BankCardInfo>() {
                @Override
                public void onSuccess(BankCardInfo result) {
                    Log.d(TAG, "onSuccess result:" + result.toString());
                    // postValue may be called from any thread, and LiveData delivers the value to
                    // observers on the main thread.
                    bankCardLiveData.postValue(result);
                }

                @Override
                public void onFailure(IOException e) {
                    // Observers are told of the failure with a null card info.
                    Log.e(TAG, "onFailure result:" + e.getMessage());
                    bankCardLiveData.postValue(null);
                }
            });
        }
    }
}
