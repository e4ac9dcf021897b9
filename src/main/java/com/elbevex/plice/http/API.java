/*
 * Declares the main set of Retrofit endpoints. Each is a POST to a path relative to the base URL,
 * sending the caller's map as the request body and parsing the reply into the shared Response
 * wrapper. Every method returns an RxJava Observable that sends nothing until subscribed.
 * HttpCallback can observe any of them, since it takes a Response<R>. HttpUtils.create() builds
 * the proxy on the Retrofit instance whose client adds the token header when a token existed at
 * init time. Map keys are not checked here and must match what the server reads.
 */
package com.elbevex.plice.http;

import com.elbevex.plice.module.bean.AliOSSCredentialBean;
import com.elbevex.plice.module.bean.BaseUserBean;
import com.elbevex.plice.module.bean.ClockInfoBean;
import com.elbevex.plice.module.bean.MsgNoticeBase;
import com.elbevex.plice.module.bean.OrgBaseBean;
import com.elbevex.plice.module.bean.PatrolBean;
import com.elbevex.plice.module.bean.PatrolStatsBean;
import com.elbevex.plice.module.bean.PlacePoliceBase;
import com.elbevex.plice.module.bean.PlacePreviewLoadBaseBean;
import com.elbevex.plice.module.bean.PlacePreviewLoadBean;
import com.elbevex.plice.module.bean.RecordDetailFromDataBean;
import com.elbevex.plice.module.bean.Response;
import com.elbevex.plice.module.bean.TypeCheckBean;
import com.elbevex.plice.module.bean.VersionBean;
import com.elbevex.plice.module.bean.WorkAttendTotalItemBase;
import com.elbevex.plice.module.bean.WorkAttendanceDetailBean;
import com.elbevex.plice.module.company.bean.BusinessLogBase;
import com.elbevex.plice.module.company.bean.MineSkillBase;
import com.elbevex.plice.module.company.bean.RecordBase;
import com.elbevex.plice.module.company.bean.RecordListBean;
import com.elbevex.plice.module.company.bean.UserInfoBean;
import com.elbevex.plice.module.company.bean.UserManagerListBase;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * enterprise/attend/query/employee/day/info 考勤的日
 * enterprise/attend/query/employee/week/info 考勤的周
 * enterprise/attend/query/employee/month/info 考勤的月
 * org/list 组织架构
 * data/dataByType 常见的几个数据值
 * place/employee/list 用户列表
 * case/list 场所案件列表
 * place/placeLevel/edit 修改场所标签
 * place/list 场所列表
 *
 */
public interface API {

    /**
     * Returns the same UserInfoBean type as getUserPhone, getPersonalInfo and getPersonalInfoScan,
     * so that one bean has to cover every field these four paths send back.
     */
    @POST("home/info")
    Observable<Response<UserInfoBean>> getUserInfo(@Body Map<String, Object> params);

    @POST("home/login/user/phone")
    Observable<Response<UserInfoBean>> getUserPhone(@Body Map<String, Object> params);

    @POST("cert/mine/list")
    Observable<Response<MineSkillBase>> getMineSkillData(@Body Map<String, Object> params);

    @POST("notice/detail")
    Observable<Response<MsgNoticeBase.MsgNoticeBean>> getMsgDetail(@Body Map<String, Object> params);

    //查询巡检记录
    @POST("patrol/list")
    Observable<Response<RecordBase>> getPatrolList(@Body Map<String, Object> params);

    @POST("personal/detail")
    Observable<Response<UserInfoBean>> getPersonalInfo(@Body Map<String, Object> params);

    //扫码识别人员
    @POST("patrol/personal/scan")
    Observable<Response<UserInfoBean>> getPersonalInfoScan(@Body Map<String, Object> params);

    /**
     * Endpoints typed Response<Object> give callers only the success flag and message; the data
     * part stays untyped.
     */
    @POST("forget/password/code")
    Observable<Response<Object>> forgetPWDGetCode(@Body Map<String, Object> params);

    @POST("forget/password/change")
    Observable<Response<Object>> forgetPWD(@Body Map<String, Object> params);

    //验证原密码，获取验证码
    @POST("home/password/change/code")
    Observable<Response<Object>> modifyPWDGetCode(@Body Map<String, Object> params);

    //输入验证码修改密码
    @POST("home/password/change")
    Observable<Response<Object>> modifyPWD(@Body Map<String, Object> params);

    //修改绑定的手机号, 通过验证码
    @POST("home/phone/change")
    Observable<Response<Object>> modifyPhone(@Body Map<String, Object> params);

    //个人中心-验证码
    @POST("home/phone/change/code")
    Observable<Response<Object>> modifyPhoneGetCode(@Body Map<String, Object> params);

    //修改用户头像
    @POST("home/avatar/change")
    Observable<Response<Object>> modifyUserAvatar(@Body Map<String, Object> params);

    /**
     * The stats reply parses into its own PatrolStatsBean, not the RecordBase used by the patrol
     * list.
     */
    @POST("patrol/stats")
    Observable<Response<PatrolStatsBean>> patrolStats(@Body Map<String, Object> params);

    /**
     * Returns the same PatrolBean type as startInspection, so one bean shape serves both the scan
     * reply and the start reply.
     */
    @POST("patrol/place/scan")
    Observable<Response<PatrolBean>> startPlaceScan(@Body Map<String, Object> params);

    //开始巡检
    @POST("patrol/start")
    Observable<Response<PatrolBean>> startInspection(@Body Map<String, Object> params);

    //结束巡检
    @POST("patrol/create")
    Observable<Response<Object>> endInspection(@Body Map<String, Object> params);

    //巡检详情
    @POST("patrol/detail")
    Observable<Response<RecordListBean>> patrolDetail(@Body Map<String, Object> params);

    //巡检详情场所表单数据
    @POST("patrol/place/form/data")
    Observable<Response<RecordDetailFromDataBean>> patrolFormData(@Body Map<String, Object> params);

    //查询业务日志
    @POST("report/list")
    Observable<Response<BusinessLogBase>> getBusinessLog(@Body Map<String, Object> params);


    //巡检预警列表
    @POST("forewarning/list")
    Observable<Response<PlacePreviewLoadBaseBean>> forewarningList(@Body Map<String, Object> params);

    //巡检预警详情
    @POST("forewarning/detail")
    Observable<Response<PlacePreviewLoadBean>> forewarningDetail(@Body Map<String, Object> params);

    /**
     * Nothing is cached here, so each subscription issues a fresh POST for the credential bean.
     */
    @POST("alioss/token")
    Observable<Response<AliOSSCredentialBean>> getAliSign(@Body Map<String, Object> params);


    @POST("org/list")
    Observable<Response<OrgBaseBean>> orgList(@Body Map<String, Object> params);

    @POST("enterprise/attend/punch/detail")
    Observable<Response<WorkAttendanceDetailBean>> companyGetWorkClockDetail(@Body Map<String, Object> params);

    /**
     * The employee day path returns ClockInfoBean, while the employee week and month paths return
     * WorkAttendTotalItemBase, so day results need different handling from week and month.
     */
    @POST("enterprise/attend/query/employee/day/info")
    Observable<Response<ClockInfoBean>> companyGetWorkClockStatus(@Body Map<String, Object> params);

    /**
     * The group month, week and day queries share WorkAttendTotalItemBase; only the period segment
     * of the path differs among them.
     */
    @POST("enterprise/attend/query/group/month/info")
    Observable<Response<WorkAttendTotalItemBase>> getWorkAttendTotalItemMouth(@Body Map<String, Object> params);

    @POST("enterprise/attend/query/group/week/info")
    Observable<Response<WorkAttendTotalItemBase>> getWorkAttendTotalItemWeek(@Body Map<String, Object> params);

    @POST("enterprise/attend/query/group/day/info")
    Observable<Response<WorkAttendTotalItemBase>> getWorkAttendTotalItemDay(@Body Map<String, Object> params);

    @POST("enterprise/attend/query/employee/week/info")
    Observable<Response<WorkAttendTotalItemBase>> userWorkAttendWeek(@Body Map<String, Object> params);


    @POST("enterprise/attend/query/employee/month/info")
    Observable<Response<WorkAttendTotalItemBase>> userWorkAttendMouth(@Body Map<String, Object> params);

    /**
     * The only method here whose data part is a List of TypeCheckBean rather than a single bean.
     */
    @POST("data/dataByType")
    Observable<Response<List<TypeCheckBean>>> dataByType(@Body Map<String, Object> params);

    @POST("personal/notice/invite")
    Observable<Response<Object>> noticeInvite(@Body Map<String, Object> params);

    /**
     * place/list and case/list both deserialize into PlacePoliceBase, so that bean has to hold
     * either reply.
     */
    @POST("place/list")
    Observable<Response<PlacePoliceBase>> getPlaceList(@Body Map<String, Object> params);

    @POST("case/list")
    Observable<Response<PlacePoliceBase>> getPlacePolice(@Body Map<String, Object> params);

    @POST("place/employee/list")
    Observable<Response<UserManagerListBase>> getUserManagerList(@Body Map<String, Object> params);

    @POST("place/placeLevel/edit")
    Observable<Response<Object>> modifyPlaceTag(@Body Map<String, Object> params);

    /**
     * Sent through the same client as the rest of API, which carries the token header only when a
     * token was set at the last init.
     */
    @POST("version")
    Observable<Response<VersionBean>> getLatestVersion(@Body Map<String, Object> params);

    /**
     * Same path and signature as APILogin.loginC. Calling it here goes through the client that may
     * add the token header, whereas APILogin uses the client built without it.
     */
    @POST("login")
    Observable<Response<BaseUserBean>> loginC(@Body Map<String, Object> params);
}
