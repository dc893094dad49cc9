package com.baidu.bdg.rehab.network;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.bdg.rehab.dao.DiseaseInfo;
import com.baidu.bdg.rehab.dao.Doctor;
import com.baidu.bdg.rehab.dao.DoctorInfo;
import com.baidu.bdg.rehab.dao.DoctorList;
import com.baidu.bdg.rehab.dao.ErrorInfo;
import com.baidu.bdg.rehab.dao.ExamItemWrapper;
import com.baidu.bdg.rehab.dao.HomeData;
import com.baidu.bdg.rehab.dao.LoginData;
import com.baidu.bdg.rehab.dao.MedicalNotifyData;
import com.baidu.bdg.rehab.dao.MessageContent;
import com.baidu.bdg.rehab.dao.ReferralList;
import com.baidu.bdg.rehab.dao.UpdateInfo;
import com.baidu.bdg.rehab.dao.UserInfo;
import com.baidu.bdg.rehab.dao.VerifyData;
import com.baidu.bdg.rehab.data.CaseItemData;
import com.baidu.bdg.rehab.data.HomeNoticeList;
import com.baidu.bdg.rehab.data.MedicalCase;
import com.baidu.bdg.rehab.data.PatientCaseList;
import com.baidu.bdg.rehab.data.TokenProperty;
import com.baidu.bdg.rehab.util.ImageCompressUtil;
import com.baidu.bdg.rehab.utils.Variables;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class NetworkProvider {
    /**
     * Public and mutable, and read on every request. Changing it redirects all later calls,
     * including getProtocolURL and isDebug.
     */
    public static String DEPLOYMENT = "https://rehab.example";

    private static final String QA_URL = "http://qa-rehab.example:8180";
    private static final String TEST_URL = "http://dev-rehab.example:8180";
    private static final String ONLINE_URL = "https://rehab.example";
    private static final String TEST_URL_8090 = "http://dev-rehab.example:8090";
    private static final String TEST = "http://test-rehab.example:8580";

    private final static int PIC_UPLOAD_MAX = 9;  // 最大图片上传数量

    public static String getDeploymentUrl() {
        return DEPLOYMENT;
    }

    /**
     * Returns a new mutable map on every call, so callers can add their own query parameters to
     * it. Callers pass it to getFullUrl, so these entries travel in the URL query string. The
     * session cookie stays out of it: RequestWrapper sends it in the Cookie header.
     */
    private static Map<String, String> mBuildBasicHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("plat", "android");
        return headers;
    }

    /**
     * Appends params as a query string. Null params leave the URL unchanged. Pairs come in the
     * map's iteration order, which for a HashMap is not insertion order. Example: {a=1, b=2} gives
     * url?a=1&b=2 or url?b=2&a=1.
     */
    private static String getFullUrl(Map<String, String> params, String fullUrl) {
        if (params != null) {
            StringBuilder sb = new StringBuilder(fullUrl);
            sb.append('?');
            for (Map.Entry<String, String> entry : params.entrySet()) {
                sb.append(encodeQuery(entry.getKey())).append('=').append(encodeQuery(entry.getValue())).append('&');
            }
            // Drops the trailing '&'. With an empty map, nothing was appended after '?', so this
            // removes the '?' itself and returns the URL as it was.
            sb.deleteCharAt(sb.length() - 1);
            fullUrl = sb.toString();
        }
        return fullUrl;
    }

    private static String encodeQuery(String s) {
        try {
            return URLEncoder.encode(String.valueOf(s), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(s);
        }
    }

    private static String getFullUrl(String api, Map<String, String> params) {
        // In this mode, only paths containing "/rp/api" are redirected. For example,
        // "/rp/api/home" becomes "/rp/demo/v1.1/api/home". Paths under /patient/api and /util/api
        // are unaffected. The rewrite must happen before DEPLOYMENT is prepended.
        if (Variables.ifShowExp) {
            api = api.replace("/rp/api", "/rp/demo/v1.1/api");
        }
        StringBuilder sb = new StringBuilder(DEPLOYMENT + api);
        return getFullUrl(params, sb.toString());
    }

    private static <T> void addToRequest(RequestWrapper<T> request) {
        HTTPManager.getInsHttpManager().addToRequestQueue(request);
    }

    /**
     * login
     *
     * @param params    parameters map, posted in the request body
     * @param mClass    class of the generated data entity
     * @param listener  The callback listener which will be called when a network response returns
     */
    public static void login(Map<String, String> params, final Class mClass, final NetworkCallbackListener<LoginData> listener) {
        String apiString = "/util/api/login";
        final Map<String, String> urlParams = mBuildBasicHeaders();
        final String fullUrl = getFullUrl(apiString, urlParams);

        RequestParams postParams = new RequestParams();
        // params must not be null. Body fields are added in the map's iteration order.
        for (Iterator<Map.Entry<String, String>> it = params.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> entry = it.next();
            postParams.addBodyParameter(entry.getKey(), entry.getValue());
        }
        RequestWrapper request = new RequestWrapper(HttpRequest.HttpMethod.POST, fullUrl, postParams, listener, mClass);
        addToRequest(request);
    }

    /**
     * take picture upload
     *
     * @param listener  The callback listener which will be called when a network response returns
     * @param filePaths array of uploaded files, maximum length is {@link #PIC_UPLOAD_MAX}
     * @param mClass    class of the generated data entity
     */
    public static void uploadPic(NetworkCallbackListener<ErrorInfo> listener, ArrayList<String> filePaths, Class mClass) {
        Map<String, String> urlParams = mBuildBasicHeaders();
        String apiString = "/patient/api/uploadpic";
        String fullUrl = getFullUrl(apiString, urlParams);

        RequestParams postParams = new RequestParams();
        // At most PIC_UPLOAD_MAX (9) files are sent. Paths beyond the ninth are dropped without
        // notice. An empty list sends a POST with no pic fields.
        for (int i = 0; i < filePaths.size() && i < PIC_UPLOAD_MAX; ++i) {
            postParams.addBodyParameter("pic[" + i + "]", new File(filePaths.get(i)));
        }

        RequestWrapper request = new RequestWrapper(HttpRequest.HttpMethod.POST, fullUrl, postParams, listener, mClass);
        addToRequest(request);
    }

    /**
     * get Message list
     *
     * @param listener The callback listener which will be called when a network response returns
     * @param mClass   class of the generated data entity
     */
    public static void getMsgList(NetworkCallbackListener<MessageContent> listener, Class mClass) {
        Map<String, String> urlParams = mBuildBasicHeaders();
        String apiString = "/patient/api/pushlist";
        String fullUrl = getFullUrl(apiString, urlParams);

        RequestWrapper request = new RequestWrapper(HttpRequest.HttpMethod.GET, fullUrl, null, listener, mClass);
        addToRequest(request);
    }

    /**
     * get verify code
     *
     * @param listener    The callback listener which will be called when a network response returns
     * @param mClass      class of the generated data entity
     * @param phoneNumber user's phone number for verify code
     * @param type        verify code type, sent as codeType
     */
    public static void getVerifyCode(NetworkCallbackListener<VerifyData> listener, Class mClass, String phoneNumber, int type) {
        Map<String, String> urlParams = mBuildBasicHeaders();
        // The phone number is sent under the name userId.
        urlParams.put("userId", phoneNumber);
        urlParams.put("codeType", String.valueOf(type));
        String apiString = "/util/api/sendsms";
        String fullUrl = getFullUrl(apiString, urlParams);
        RequestWrapper<VerifyData> request = new RequestWrapper(HttpRequest.HttpMethod.GET, fullUrl, null, listener, mClass);
        addToRequest(request);
    }


    /**
     * 检查是否有新版本
     *
     * @param listener The callback listener which will be called when a network response returns
     * @param mClass   class of the generated data entity
     * @param version  current software's version
     */
    public static void checkUpdate(final NetworkCallbackListener<UpdateInfo> listener, String version, Class mClass) {
        Map<String, String> params = mBuildBasicHeaders();
        params.put("os", "android");
        params.put("version", version);
        params.put("business", "patient");
        String apiString = "/util/api/versioncheck";
        String fullUrl = getFullUrl(apiString, params);
        RequestWrapper request = new RequestWrapper(HttpRequest.HttpMethod.GET, fullUrl, null, listener, mClass);
        addToRequest(request);
    }


    /**
     * obtain user's personal info
     *
     * @param listener The callback listener which will be called when a network response returns
     * @param mClass   class of the generated data entity
     */
    public static void getLoginInfo(NetworkCallbackListener<UserInfo> listener, Class mClass) {
        Map<String, String> params = mBuildBasicHeaders();
        String apiString = "/rp/api/getprofile";
        final String fullUrl = getFullUrl(apiString, params);

        RequestWrapper request = new RequestWrapper(HttpRequest.HttpMethod.GET, fullUrl, null, listener, mClass);
        addToRequest(request);
    }


    /**
     * update personal info
     *
     * @param listener  The callback listener which will be called when a network response returns
     * @param name      user's name
     * @param sex       user's gender
     * @param birthdate user's birthdate
     * @param filePath  if user trying to change his personal photo, filePath indicates the path of picture
     * @param disease   user's disease
     * @param mClass    class of the generated data entity
     */
    public static void updateUserInfo(NetworkCallbackListener<ErrorInfo> listener, String name, String sex,
                                      String birthdate, String filePath, String disease, Class mClass) {
        RequestParams requestParams = new RequestParams();
        // A picture is attached only when a path is given, so the profile can be updated without
        // changing the photo.
        if (!TextUtils.isEmpty(filePath))
            requestParams.addBodyParameter("pic", new File(filePath));
        requestParams.addBodyParameter("name", name);
        requestParams.addBodyParameter("disease", disease);
        requestParams.addBodyParameter("sex", sex);
        requestParams.addBodyParameter("birth_date", birthdate);

        // Null params give a bare URL, so neither plat nor cookie is added to this request's query
        // string.
        String fullUrl = getFullUrl("/rp/api/updateprofile", null);
        RequestWrapper request = new RequestWrapper(HttpRequest.HttpMethod.POST, fullUrl, requestParams,
                listener, mClass);
        addToRequest(request);
    }


    /**
     * bind or unbind the push service
     *
     * @param listener  The callback listener which will be called when a network response returns
     * @param userId    user's Id
     * @param channelId push parameter
     * @param appId     push parameter
     * @param bind      true: bind false: unbind
     * @param mClass    class of the generated data entity
     */
    public static void bindPush(NetworkCallbackListener<ErrorInfo> listener, String userId, String channelId,
                                String appId, boolean bind, Class mClass) {
        Map<String, String> urlParams = mBuildBasicHeaders();
        String apiString = "/rp/api/pushbind";
        RequestParams postParams = new RequestParams();

        // Binding and unbinding post the same body. Only the path differs.
        if (!bind) {
            apiString = "/rp/api/pushunbind";
        }

        String fullUrl = getFullUrl(apiString, urlParams);

        postParams.addBodyParameter("user_id", userId);
        postParams.addBodyParameter("channel_id", channelId);
        // device_token comes from Variables.mCUID, not from a parameter.
        postParams.addBodyParameter("device_token", Variables.mCUID);
        postParams.addBodyParameter("app_id", appId);
        postParams.addBodyParameter("os", "android");

        RequestWrapper request = new RequestWrapper(HttpRequest.HttpMethod.POST, fullUrl, postParams, listener, mClass);
        addToRequest(request);
    }

    /**
     * get patient's disease info
     *
     * @param listener The callback listener which will be called when a network response returns
     * @param mClass   class of the generated data entity
     */
    public static void getPatientDiseaseInfo(NetworkCallbackListener<DiseaseInfo> listener, Class mClass) {
        String apiString = "/patient/api/patientdiseaseinfo";
        // Built with null params, so the URL carries no plat or cookie query parameter.
        String fullUrl = getFullUrl(apiString, null);

        RequestWrapper request = new RequestWrapper(HttpRequest.HttpMethod.GET, fullUrl, null, listener, mClass);
        addToRequest(request);
    }


    /**
     * update personal disease info
     *
     * @param listener               The callback listener which will be called when a network response returns
     * @param diseaseId              user's disease id
     * @param firstDiagnoseDate      user's first Diagnose Date
     * @param latestDiagnoseDate     user's latest Diagnose Date
     * @param drugAllergy            user's drug Allergy
     * @param upLoadDiseaseImagePath picture path
     * @param picNumber              number of pictures to upload
     * @param mClass                 class of the generated data entity
     */
    public static void updatePatientDiseaseInfo(NetworkCallbackListener<ErrorInfo> listener, String diseaseId, String firstDiagnoseDate,
                                                String latestDiagnoseDate, String drugAllergy, ArrayList<String> upLoadDiseaseImagePath,
                                                int picNumber, Class mClass) {
        String apiString = "/patient/api/updatepatientdiseaseinfo";
        RequestParams requestParams = new RequestParams();

        requestParams.addBodyParameter("disease_id", diseaseId);
        requestParams.addBodyParameter("first_diagnose", firstDiagnoseDate);
        requestParams.addBodyParameter("last_diagnose", latestDiagnoseDate);
        requestParams.addBodyParameter("drug_allergy", drugAllergy);
        // The loop runs to picNumber, not to the list size. picNumber must not exceed
        // upLoadDiseaseImagePath.size(), or get(i) throws IndexOutOfBoundsException. When the list
        // is null or empty, picNumber is ignored.
        if (upLoadDiseaseImagePath != null && upLoadDiseaseImagePath.size() > 0) {
            for (int i = 0; i < picNumber; i++) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("pic[");
                stringBuffer.append(String.valueOf(i));
                stringBuffer.append("]");
                requestParams.addBodyParameter(stringBuffer.toString(), new File(upLoadDiseaseImagePath.get(i)));
            }
        }

        String fullUrl = getFullUrl(apiString, null);
        RequestWrapper requestWrapper = new RequestWrapper(HttpRequest.HttpMethod.POST, fullUrl, requestParams, listener, mClass);
        addToRequest(requestWrapper);
    }


    /**
     * send apply doctor connection request
     *
     * @param listener               The callback listener which will be called when a network response returns
     * @param mClass                 class of the generated data entity
     * @param diseaseId              user's disease id
     * @param hospitalId             hospital's id
     * @param departmentId           department's id
     * @param groupId                doctor group's id
     * @param doctorPassportId       doctor's id
     * @param upLoadDiseaseImagePath picture paths
     */
    public static void applyDocConnection(NetworkCallbackListener<ErrorInfo> listener, String diseaseId, String hospitalId, String departmentId,
                                          String groupId, String doctorPassportId, ArrayList<String> upLoadDiseaseImagePath, Class mClass) {

        String apiString = "/patient/api/applyconnection";
        RequestParams requestParams = new RequestParams();

        requestParams.addBodyParameter("disease_id", diseaseId);
        requestParams.addBodyParameter("hospital_id", hospitalId);
        requestParams.addBodyParameter("department_id", departmentId);
        requestParams.addBodyParameter("group_id", groupId);
        requestParams.addBodyParameter("doctor_passport_id", doctorPassportId);
        if (upLoadDiseaseImagePath != null && upLoadDiseaseImagePath.size() > 0) {
            // Every path in the list is sent. PIC_UPLOAD_MAX is not applied here.
            for (int i = 0; i < upLoadDiseaseImagePath.size(); i++) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("pic[");
                stringBuffer.append(String.valueOf(i));
                stringBuffer.append("]");
                requestParams.addBodyParameter(stringBuffer.toString(), new File(upLoadDiseaseImagePath.get(i)));
            }
        }

        String fullUrl = getFullUrl(apiString, null);
        RequestWrapper requestWrapper = new RequestWrapper(HttpRequest.HttpMethod.POST, fullUrl, requestParams, listener, mClass);
        addToRequest(requestWrapper);
    }


    /**
     * 获得康复方案中的检查项目列表及对应日期
     *
     * @param listener The callback listener which will be called when a network response returns
     * @param date     which day's exams need to return
     * @param mClass   class of the generated data entity
     */
    public static void getProgramExam(NetworkCallbackListener<ExamItemWrapper> listener, String date, Class mClass) {

        String apiString = "/patient/api/rehabprogramexam";
        Map<String, String> urlParams = mBuildBasicHeaders();
        urlParams.put("date", date);

        final String fullUrl = getFullUrl(apiString, urlParams);

        RequestWrapper request = new RequestWrapper(HttpRequest.HttpMethod.GET, fullUrl, null, listener, mClass);
        addToRequest(request);
    }


    /**
     * 获服药提醒内容
     * @param listener The callback listener which will be called when a network response returns
     * @param mClass   class of the generated data entity
     */
    public static void getMedsontificaton(NetworkCallbackListener<MedicalNotifyData> listener, Class mClass) {

        String apiString = "/patient/api/medsnotification";
        Map<String, String> urlParams = mBuildBasicHeaders();

        final String fullUrl = getFullUrl(apiString, urlParams);

        RequestWrapper request = new RequestWrapper(HttpRequest.HttpMethod.GET, fullUrl, null, listener, mClass);
        addToRequest(request);
    }

    /*
     * 获取推荐医生列表
     * @param listener The callback listener which will be called when a network response returns
     * @param mClass   class of the generated data entity
     */
    public static void getDoctorList(NetworkCallbackListener<DoctorList> listener, Class mClass) {
        String apiString = "/patient/api/getdoctorlist";
        final Map<String, String> urlParams = mBuildBasicHeaders();
        final String fullUrl = getFullUrl(apiString, urlParams);

        RequestWrapper request = new RequestWrapper(HttpRequest.HttpMethod.GET, fullUrl, null, listener, mClass);
        addToRequest(request);
    }

    /*
     *  获取正在康复中的疾病下的医生信息
     * @param listener The callback listener which will be called when a network response returns
     * @param mClass   class of the generated data entity
     */
    public static void getDoctorInProgress(NetworkCallbackListener<DoctorInfo> listener, Class mClass) {
        String apiString = "/patient/api/connectdoctorinfo";
        final Map<String, String> urlParams = mBuildBasicHeaders();
        final String fullUrl = getFullUrl(apiString, urlParams);

        RequestWrapper request = new RequestWrapper(HttpRequest.HttpMethod.GET, fullUrl, null, listener, mClass);
        addToRequest(request);
    }


    /**
     * 获取指定月份的转诊日期列表
     *
     * @param listener The callback listener which will be called when a network response returns
     * @param month    月份
     * @param mClass   class of the generated data entity
     */
    public static void getReferralList(NetworkCallbackListener<ReferralList> listener, String month, Class mClass) {
        final String apiString = "/patient/api/getreferrallist";
        Map<String, String> urlParams = mBuildBasicHeaders();
        urlParams.put("month", month);

        final String fullUrl = getFullUrl(apiString, urlParams);
        RequestWrapper request = new RequestWrapper(HttpRequest.HttpMethod.GET, fullUrl, null, listener, mClass);
        addToRequest(request);
    }


    /**
     * 调整转诊日期
     *
     * @param listener The callback listener which will be called when a network response returns
     * @param date     修改后的转诊日期
     * @param id       patient_rehab_program_id
     * @param mClass   class of the generated data entity
     */
    public static void updateReferralDate(NetworkCallbackListener<ErrorInfo> listener, String date, String id, Class mClass) {

        final String apiString = "/patient/api/updatereferraldate";
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("referral_date", date);
        requestParams.addBodyParameter("patient_rehab_program_id", id);


        // Null params, so only the two body fields identify the change. No plat or cookie query
        // parameter is added.
        String fullUrl = getFullUrl(apiString, null);
        RequestWrapper requestWrapper = new RequestWrapper(HttpRequest.HttpMethod.POST, fullUrl, requestParams, listener, mClass);
        addToRequest(requestWrapper);
    }


    /**
     * send the referral date to the server
     *
     * @param listener     The callback listener which will be called when a network response returns
     * @param mClass       class of the generated data entity
     * @param referralDate the referral date
     * @param halfDay      a mark to differential morning or afternoon
     */
    public static void setReferral(NetworkCallbackListener<ErrorInfo> listener, Class mClass,
                                   String referralDate, int halfDay) {
        final String apiString = "/patient/api/updatereferral";
        Map<String, String> params = mBuildBasicHeaders();
        String fullUrl = getFullUrl(apiString, params);

        RequestParams requestParams = new RequestParams();
        // tn=json is always sent. halfDay is sent as its decimal string.
        requestParams.addBodyParameter("tn", "json");
        requestParams.addBodyParameter("referral_date", referralDate);
        requestParams.addBodyParameter("half_day", String.valueOf(halfDay));

        RequestWrapper request = new RequestWrapper(HttpRequest.HttpMethod.POST, fullUrl, requestParams, listener, mClass);
        addToRequest(request);
    }


    /**
     * build the protocol page URL on the current deployment
     *
     * @return URL          protocol's URL
     */
    public static String getProtocolURL() {
        // Built directly from DEPLOYMENT. It bypasses getFullUrl, so the demo-path rewrite and the
        // plat parameter never apply.
        final String apiString = "/static/rehab-desktop/webview/protocol.html";

        StringBuilder sb = new StringBuilder(DEPLOYMENT + apiString);
        return sb.toString();
    }

    /**
     * 下载大文件
     */
    public static void downloadFile(String url, String targetPath, final RequestCallBack<File> callback) {
        // The URL is used as given. It gets no DEPLOYMENT prefix and no plat or cookie query
        // parameters.
        HTTPManager.getInsHttpManager().downloadFile(url, targetPath, callback);
    }

    /**
     * 获取首页信息
     *
     * @param listener The callback listener which will be called when a network response returns
     */
    public static void getHomeData(NetworkCallbackListener<HomeData> listener) {
        final String apiString = "/rp/api/home";
        Map<String, String> urlParams = mBuildBasicHeaders();

        final String fullUrl = getFullUrl(apiString, urlParams);

        // The response class is fixed to HomeData rather than passed in by the caller.
        RequestWrapper request = new RequestWrapper(HttpRequest.HttpMethod.GET, fullUrl, null, listener, HomeData.class);
        addToRequest(request);
    }

    public static boolean isDebug() {
        // True only when DEPLOYMENT is exactly the QA string. Any other value, including other
        // test hosts, reports false.
        return DEPLOYMENT.equals(QA_URL);
    }


    /**
     * 获取患者病历列表
     *
     * @param pid not sent with the request
     */
    public static void getPatientCaseList(String pid, Class mClass, NetworkCallbackListener<PatientCaseList> listener) {
        Map<String, String> params = mBuildBasicHeaders();
        params.put("api_version", "1");
        // pid is not used. The list, the detail (with medical_case_id), add, update and delete all
        // share /rp/api/medicalcasev2.
        String apiString = "/rp/api/medicalcasev2";
        String fullUrl = getFullUrl(apiString, params);
        RequestWrapper request = new RequestWrapper(HttpRequest.HttpMethod.GET, fullUrl, null, listener, mClass);
        addToRequest(request);
    }

    /**
     * OCR获取病历
     */
    public static void ocrRecordCase(String filePath, Class mClass, NetworkCallbackListener<MedicalCase> listener) {
        final String apiString = "/rp/api/ocr";
        Map<String, String> urlParams = mBuildBasicHeaders();
        final String fullUrl = getFullUrl(apiString, urlParams);
        RequestParams postParams = new RequestParams();
        // Exactly one file is sent, under the field name "pic", with no compression.
        postParams.addBodyParameter("pic", new File(filePath));
        RequestWrapper request = new RequestWrapper(HttpRequest.HttpMethod.POST, fullUrl, postParams, listener, mClass);
        addToRequest(request);
    }

    /**
     * 获取病历详细信息
     */
    public static void getRecordDetail(String strCaseId, Class mClass, NetworkCallbackListener<MedicalCase> listener) {
        final String apiString = "/rp/api/medicalcasev2";
        Map<String, String> urlParams = mBuildBasicHeaders();
        urlParams.put("api_version", "1");
        urlParams.put("medical_case_id", strCaseId);
        final String fullUrl = getFullUrl(apiString, urlParams);
        RequestWrapper request = new RequestWrapper(HttpRequest.HttpMethod.GET, fullUrl, null, listener, mClass);
        addToRequest(request);
    }

    /**
     * 获取OCR识别使用的空白表单
     *
     * @param listener The callback listener which will be called when a network response returns
     * @param picType  病历图片类型
     * @param mClass   class of the generated data entity
     */
    public static void getOCREmptyForm(final NetworkCallbackListener<MedicalCase> listener, int picType, Class mClass) {
        Map<String, String> params = mBuildBasicHeaders();
        // picType is sent as its decimal string.
        params.put("type", "" + picType);
        final String apiString = "/rp/api/ocremptyform";
        final String fullUrl = getFullUrl(apiString, params);
        RequestWrapper request = new RequestWrapper(HttpRequest.HttpMethod.GET, fullUrl, null, listener, mClass);
        addToRequest(request);
    }


    /**
     * 更新病历的详细信息
     *
     * @param context
     * @param strCaseId 病历ID
     * @param listCase  病历条目
     * @param listPics  病历图片，有的为网址，有的为本地路径
     * @param listener  The callback listener which will be called when a network response returns
     */
    public static void updateRecordDetail(final Context context, String strCaseId, final ArrayList<CaseItemData> listCase,
                                          final ArrayList<String> listPics, NetworkCallbackListener<MedicalCase> listener, Class mClass) {
        //--- get parameters
        Map<String, String> params = mBuildBasicHeaders();

        //--- get body
        RequestParams postParams = new RequestParams();
        String apiString = "/rp/api/medicalcasev2";
        String fullUrl = getFullUrl(apiString, params);

        // Without a case id, medical_case_id is left out of the body.
        if (strCaseId != null) {
            postParams.addBodyParameter("medical_case_id", strCaseId);
        }
        postParams.addBodyParameter("api_version", "1");

        // Pictures are sent only if at least one entry is a local path, meaning it does not start
        // with "http". If every entry is remote, or the list is empty, no pic[] field is added at
        // all.
        if (listPics != null) {
            //--- check if there's a local photo
            boolean hasUpdate = false;
            int i;
            for (i = 0; i < listPics.size(); i++) {
                String uri = listPics.get(i);
                if (!uri.startsWith("http")) {
                    hasUpdate = true;
                    break;
                }
            }

            if (hasUpdate) {
                BitmapUtils bitmapUtils = new BitmapUtils(context);

                for (i = 0; i < listPics.size(); i++) {
                    StringBuilder sb = new StringBuilder("pic[");
                    String uri = listPics.get(i);
                    File picFile = null;

                    // A remote image is taken from the BitmapUtils disk cache. If it is not cached
                    // there, the result is null and this index is skipped.
                    if (uri.startsWith("http")) {
                        picFile = bitmapUtils.getBitmapFileFromDiskCache(uri);
                    } else {
                        // An empty local path is skipped. Any other local path is first compressed
                        // through ImageCompressUtil, and the returned path is uploaded.
                        if (uri.length() > 0) {
                            uri = ImageCompressUtil.compressImage(context, uri, "temp_rehab" + i + ".jpg");
                            picFile = new File(uri);
                        }
                    }
                    if (picFile != null) {
                        // The index is the position in listPics, not a running count. Skipped
                        // entries therefore leave gaps, for example pic[0] and pic[2] with no
                        // pic[1].
                        postParams.addBodyParameter(sb.append(i).append("]").toString(), picFile);
                    }
                }
            }
        }

        if (listCase != null) {
            for (int i = 0; i < listCase.size(); ++i) {
                CaseItemData item = listCase.get(i);

                String key;
                int j = i;

                // An item with a medical_case_item_id sends only the id and value. An item without
                // one is sent as a new field with its name, value and type. The data index always
                // equals the position in listCase.
                if (!TextUtils.isEmpty(item.medicalCaseItemId)) {
                    key = new String("data[");
                    key = key + j;
                    key = key + "][medical_case_item_id]";
                    postParams.addBodyParameter(key, item.medicalCaseItemId);

                    key = new String("data[");
                    key = key + j;
                    key = key + "][value_ocr]";
                    postParams.addBodyParameter(key, getFieldValue(item.fieldType, item.fieldValue));
                } else {
                    key = new String("data[");
                    key = key + j;
                    key = key + "][field_name]";
                    postParams.addBodyParameter(key, item.fieldName);

                    key = new String("data[");
                    key = key + j;
                    key = key + "][value_ocr]";
                    postParams.addBodyParameter(key, getFieldValue(item.fieldType, item.fieldValue));

                    key = new String("data[");
                    key = key + j;
                    key = key + "][field_type]";
                    postParams.addBodyParameter(key, item.fieldType);
                }
            }
        }

        RequestWrapper request = new RequestWrapper(HttpRequest.HttpMethod.POST, fullUrl, postParams, listener, mClass);
        addToRequest(request);
    }

    /**
     * Turns an item's value into the string sent as data[n][value_ocr]. A null type or a null
     * value gives "". Types "2" and "4" with a String value are sent unchanged. Type "3" with an
     * ArrayList is sent as JSON. Type "1" has its hyphens removed. Any other combination gives an
     * empty string.
     */
    private static String getFieldValue(String fieldType, Object fieldValue) {
        String strRet;
        if (fieldType != null && fieldValue != null) {
            // Only a String typed "2" or "4" skips this branch. A "2" or "4" value that is not a
            // String falls through to the checks below and ends as an empty string.
            if (!(fieldType.equals("2") || fieldType.equals("4")) || !(fieldValue instanceof String)) {
                if (fieldType.equals("3") && (fieldValue instanceof ArrayList)) {
                    // Stays null if Jackson cannot serialise the list. The null is then returned
                    // and passed on as the body value.
                    strRet = null;
                    try {
                        ObjectMapper objectMapper = new ObjectMapper();
                        strRet = objectMapper.writeValueAsString(fieldValue);
                    } catch (JsonProcessingException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A type "1" value must be a String, or the cast throws ClassCastException.
                    // Every hyphen is removed, so "a-b-c" becomes "abc".
                    if (fieldType.equals("1")) {
                        strRet = ((String) fieldValue).replace("-", "");
                    } else {
                        strRet = new String();
                    }
                }
            } else {
                strRet = (String) fieldValue;
            }
        } else {
            strRet = "";
        }

        return strRet;
    }

    /**
     * 删除病历
     *
     * @param strCaseId 病历ID
     * @param mClass    class of the generated data entity
     * @param listener  The callback listener which will be called when a network response returns
     */
    public static void deleteRecord(String strCaseId, Class mClass, NetworkCallbackListener<ErrorInfo> listener) {
        //--- get parameters
        Map<String, String> params = mBuildBasicHeaders();

        //--- get body
        RequestParams postParams = new RequestParams();
        // Delete uses the same endpoint as add and update. The server tells them apart by
        // action=delete in the body.
        postParams.addBodyParameter("medical_case_id", strCaseId);
        postParams.addBodyParameter("action", "delete");

        String apiString = "/rp/api/medicalcasev2";
        String fullUrl = getFullUrl(apiString, params);

        RequestWrapper request = new RequestWrapper(HttpRequest.HttpMethod.POST, fullUrl, postParams, listener, mClass);
        addToRequest(request);
    }

    /**
     * 添加病历
     */
    public static void addPatientCase(final Context context, final String type, final ArrayList<CaseItemData> listCase,
                                      final ArrayList<String> listPics, NetworkCallbackListener<ErrorInfo> listener, Class mClass) {
        String apiString = "/rp/api/medicalcasev2";
        Map<String, String> urlParams = mBuildBasicHeaders();
        String fullUrl = getFullUrl(apiString, urlParams);

        RequestParams postParams = new RequestParams();
        postParams.addBodyParameter("type", type);
        postParams.addBodyParameter("api_version", "1");

        // Unlike updateRecordDetail, pictures are added here even when every entry is remote. The
        // same rules apply: a remote picture not in the disk cache is skipped, an empty path is
        // skipped, and indices follow positions in listPics.
        if (listPics != null) {
            BitmapUtils bitmapUtils = new BitmapUtils(context);

            for (int i = 0; i < listPics.size(); i++) {
                StringBuilder sb = new StringBuilder("pic[");
                String uri = listPics.get(i);
                File picFile = null;

                if (uri.startsWith("http")) {
                    picFile = bitmapUtils.getBitmapFileFromDiskCache(uri);
                } else {
                    if (uri.length() > 0) {
                        uri = ImageCompressUtil.compressImage(context, uri, "temp_rehab" + i + ".jpg");
                        picFile = new File(uri);
                    }
                }
                if (picFile != null) {
                    postParams.addBodyParameter(sb.append(i).append("]").toString(), picFile);
                }
            }
        }

        // Entries 0, 1 and 2 are always name, sex and age, built from Variables. Items in listCase
        // therefore start at data[3].
        String key;
        key = new String("data[");
        key = key + "0";
        key = key + "][field_name]";
        postParams.addBodyParameter(key, "姓名");

        key = new String("data[");
        key = key + "0";
        key = key + "][value_ocr]";
        postParams.addBodyParameter(key, Variables.mPatientName != null ? Variables.mPatientName : "");

        key = new String("data[");
        key = key + "0";
        key = key + "][field_type]";
        // Type "2" is one of the types getFieldValue passes through unchanged for String values.
        // Name and age use it here.
        postParams.addBodyParameter(key, "2");

        key = new String("data[");
        key = key + "1";
        key = key + "][field_name]";
        postParams.addBodyParameter(key, "性别");

        String strSex = "";
        // Only "1" and "2" map to a sex label. Any other value sends an empty string.
        if (Variables.mSex.equals("1")) {
            strSex = "男";
        } else if (Variables.mSex.equals("2")) {
            strSex = "女";
        }
        key = new String("data[");
        key = key + "1";
        key = key + "][value_ocr]";
        postParams.addBodyParameter(key, strSex);

        key = new String("data[");
        key = key + "1";
        key = key + "][field_type]";
        postParams.addBodyParameter(key, "4");

        key = new String("data[");
        key = key + "2";
        key = key + "][field_name]";
        postParams.addBodyParameter(key, "年龄");

        String strAge = "";
        // If the birth date is missing or does not parse as yyyy-MM-dd, the exception is caught
        // and age is sent as "".
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date birthDay = df.parse(Variables.mBirthDate);
            // Whole calendar years completed since the birth date.
            Calendar now = Calendar.getInstance();
            Calendar birth = Calendar.getInstance();
            birth.setTime(birthDay);
            int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
            if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                    || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                    && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
                age--;
            }
            strAge = String.valueOf(age);
        } catch (Exception e) {
            e.printStackTrace();
        }
        key = new String("data[");
        key = key + "2";
        key = key + "][value_ocr]";
        postParams.addBodyParameter(key, strAge);

        key = new String("data[");
        key = key + "2";
        key = key + "][field_type]";
        postParams.addBodyParameter(key, "2");

        if (listCase != null) {
            for (int i = 0; i < listCase.size(); ++i) {
                CaseItemData item = listCase.get(i);

                // the first three entries are name, sex and age
                int j = i + 3;

                key = new String("data[");
                key = key + j;
                key = key + "][field_name]";
                postParams.addBodyParameter(key, item.fieldName != null ? item.fieldName : "");

                key = new String("data[");
                key = key + j;
                key = key + "][value_ocr]";
                postParams.addBodyParameter(key, getFieldValue(item.fieldType, item.fieldValue));

                key = new String("data[");
                key = key + j;
                key = key + "][field_type]";
                postParams.addBodyParameter(key, item.fieldType != null ? item.fieldType : "");
            }
        }

        RequestWrapper request = new RequestWrapper(HttpRequest.HttpMethod.POST, fullUrl, postParams, listener, mClass);
        addToRequest(request);
    }


    /**
     * 获取和医生的聊天列表
     */
    public static void getDoctorMsg(Class aClass, NetworkCallbackListener<Doctor> listener) {
        Map<String, String> params = mBuildBasicHeaders();
        String apiString = "/rp/api/chatlist";
        String fullUrl = getFullUrl(apiString, params);
        RequestWrapper requestWrapper = new RequestWrapper(HttpRequest.HttpMethod.GET, fullUrl, null, listener, aClass);
        addToRequest(requestWrapper);
    }

    /**
     * 通过接口获取Token
     */
    public static void refreshHiToken(String id, Class aClass, NetworkCallbackListener<TokenProperty> listener) {
        Map<String, String> params = mBuildBasicHeaders();
        params.put("identity", id);
        params.put("os", "android");
        String apiString = "/util/api/refreshimtoken";
        String fullUrl = getFullUrl(apiString, params);
        RequestWrapper requestWrapper = new RequestWrapper(HttpRequest.HttpMethod.GET, fullUrl, null, listener, aClass);
        addToRequest(requestWrapper);
    }


    /**
     * 拉取动态列表
     */
    public static void getHomeNoticeList(String id, int count, NetworkCallbackListener<HomeNoticeList> listener) {
        //--- get parameters
        Map<String, String> params = mBuildBasicHeaders();
        // A null id leaves id out, and a count of 0 leaves count out, so the server's defaults
        // apply.
        if (id != null) {
            params.put("id", id);
        }
        if (count != 0) {
            params.put("count", "" + count);
        }

        //--- assemble sending layer
        String apiString = "/rp/api/dynamic";
        final String fullUrl = getFullUrl(apiString, params);
        RequestWrapper request = new RequestWrapper(HttpRequest.HttpMethod.GET, fullUrl, null, listener, HomeNoticeList.class);
        addToRequest(request);
    }

    /**
     * 编辑动态
     */
    public static void editHomeNotice(String ids, String action, NetworkCallbackListener<ErrorInfo> listener) {
        //--- get parameters
        Map<String, String> params = mBuildBasicHeaders();

        //--- assemble sending layer
        String apiString = "/rp/api/dynamic";
        String fullUrl = getFullUrl(apiString, params);

        //--- add body
        RequestParams postParams = new RequestParams();
        // ids is omitted when null. act is always sent, even if action is null.
        if (ids != null) {
            postParams.addBodyParameter("ids", ids);
        }
        postParams.addBodyParameter("act", action);

        RequestWrapper request = new RequestWrapper(HttpRequest.HttpMethod.POST, fullUrl, postParams, listener, ErrorInfo.class);
        addToRequest(request);
    }
}
