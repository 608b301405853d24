/*
 * Holds the numeric codes the car-status flow compares against. RespCode nests the response codes:
 * twelve consecutive negative values from -1000 to -1011 plus one positive server code. The outer
 * companion holds a separate business code for face verification.
 */
package com.didi.sdk.business.carstatus

class CarStatusConstants {
    /**
     * Values are read as CarStatusConstants.RespCode.NAME. Nothing here checks uniqueness, so a
     * new code must not reuse an existing number. Const values are inlined into callers, so
     * changing one means rebuilding every caller.
     */
    class RespCode {
        companion object {
            /**
             * 司机下班出错。
             */
            const val RESPONSE_START_OFF_ERROR = -1000

            /**
             * 司机准备状态
             */
            const val RESPONSE_DRIVER_PREPARATION = -1001

            /**
             * 账户为黑名单不允许下班
             */
            const val RESPONSE_ACCOUNT_BANNED = -1002

            /**
             * 展示人脸识别身份验证
             */
            const val RESPONSE_FACE_VERIFY = -1003

            /**
             * 下班有红包挽留弹窗
             */
            const val RESPONSE_OFFLINE_RED_ENVELOPE_ERROR = -1004

            /**
             * 开班干预  开班需要触发流程干预
             */
            const val RESPONSE_START_OFF_INTERVENE = -1005

            /**
             * 开班占线错误码
             */
            const val RESPONSE_START_OFF_OCCUPY_ERROR = -1006

            /**
             * 抢单量为0
             */
            const val RESPONSE_GRAB_ORDER_NUM_IS_ZERO = -1007

            /**
             * 需要身份校验
             */
            const val RESPONSE_NEED_VERIFY_ID_CARD = -1008

            /**
             * 下班干预
             */
            const val RESPONSE_END_OFF_INTERVENE = -1009

            /**
             * 开班错误码 需要重新签署协议
             */
            const val RESPONSE_START_OFF_ERR_NEED_CONFIRM_PROTOCOL = -1010

            /**
             * 开班错误码   没有录音权限
             */
            const val RESPONSE_START_OFF_ERR_NEED_RECORD_PERMIS = -1011

            /**
             * 服务器错误码 13004  版本升级
             */
            const val RESPONSE_VERSION_LOW = 13004

        }
    }

    /**
     * Sits outside RespCode, so it is read as CarStatusConstants.START_OFF_FACE_VERITY_BIZ_CODE
     * and is not part of the response-code set.
     */
    companion object {
        /**
         * 再收摊和开班面容验证的业务码
         */
        const val START_OFF_FACE_VERITY_BIZ_CODE = 80000
    }

}
