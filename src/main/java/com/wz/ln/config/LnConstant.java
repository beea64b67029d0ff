/*
 * Global, mutable settings for the payment gateway client. They hold the gateway endpoint, the
 * base64 key material HttpManager uses to sign requests, verify replies and encrypt business
 * content, and the user id and version code attached to each request. All fields are static and
 * non-final, so assigning one at runtime changes every later request.
 */
package com.wz.ln.config;

/**
 * 支付模块配置：网关地址、密钥，以及当前支付用户
 */
public class LnConstant {

    /**
     * Sent as user_id. While it is null the parameter is left out, because HttpManager skips null
     * values both when signing and when posting.
     */
    public static String USER_ID;

    /**
     * Sent as version_code; it stays 0 until assigned.
     */
    public static int VERSION_CODE;

    /**
     * 支付网关地址
     */
    public static String GATEWAY_URL = "http://127.0.0.1:18090/gateway";

    /**
     * 客户端签名私钥(PKCS8, base64)
     */
    public static String privateKeyBase64 = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgUMTyMKQQIm6m0lFq+9yKVo8+oLps8vVUqM68D1cdsJ2Ft3ilGnFv4hC7ugq6rkr6ugEjjNUK26K3+TL3Xf07s+Qz56R0ey8Js2EQwvP/Ed8v2eCfDcjUAeGmbDbB2zUfnQwZspSfP+OBvTbZ1l34s68FPfTb5O1sI10TcVn892mIf7+kjJNgZNAGHWxRHC4ePTnXQC/rbu+7i7wsrVfI345stGMXoydsgVsm5ZZboaK2IDru061Z6hB6QhKxb7x2w5GuFtepmbSA89WoHKXVPMhKoP3eoU9p0HOu3512PbQxBq3vWincItsWaOf5GzPDmc3EygKvJpzSpK4kj+pSbU7j6fw9DzS8PebxrHuWRFTN+i9VxV9+QgVkcoIqJr+pH+f4m0btTa8bLXUL+nNoShuydCLpYkR3VJ2ZjhF5Ne0AUeC22q93WiZg4upkrNGWuCHEDkTon8mfRUu/PkGmaHpLPE/BTc0R+0LglTUO++z5K6bo5GzR9QORy7cDeUuQp5XUouonu/sHnt3NC89PWZ5ko7AhX2z5EScY2R/vbzTxni/qCEH9bf6f+GJmd1CRrq5eb/dPfg+V7sm6kvJI9PPEupqr9icii33M8R+cleUHx9PH3BPlBM6phq0p+oWIkshfX/IhsPKsUOr2IPH3+QBu8DAuidWAr4vYZ0/aKfO1gPiT1ZU0Zgp9PUd4GUVIZecyop/0+IMDOUWLbSuhoVIKPPegpW4KTb4UD+ewHE6jS/OKRjrcpCxnr5et19HXqpjerQkRYMl3gROVcKClIshpkZUH4PljrRyA==";

    /**
     * 网关验签公钥(X509, base64)
     */
    public static String serverPublicKeyBase64 = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDT/CGcd+9sFQ7HpzEdRGRCmeY8wLUdlChtejQP85iJFml2DUeMgv0fd3HjiuL9l0DNeL9oekMMF23f4rqSvQwYAZIUtexzBrc7GmnF6GmbovbX8u4IDniCj79M3vBOBcYFuERFKLERIvrrKqiws4Or4sb/eAx4SJuLqaEn4NRZPwIDAQAB";

    /**
     * 业务参数AES密钥(base64)
     */
    public static String aesKeyBase64 = "zqcbkzJLqJuo1MtY2XrfcI==";
}
