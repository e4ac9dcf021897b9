/*
 * Second group of endpoints, served by a separate Retrofit instance that HttpUtils builds on the
 * same OkHttpClient as API. Its requests therefore carry the same timeout, interceptors and token
 * header. Each method POSTs the caller's map as the body and returns an Observable of the Response
 * wrapper that runs only when subscribed.
 */
package com.elbevex.plice.http;

import com.elbevex.plice.module.bean.CompanyBusinessBean;
import com.elbevex.plice.module.bean.DrugPatrolDetailBean;
import com.elbevex.plice.module.bean.EnterpriseDrugDetailBean;
import com.elbevex.plice.module.bean.IndexBean;
import com.elbevex.plice.module.bean.MsgNoticeBase;
import com.elbevex.plice.module.bean.PatrolLogBaseBean;
import com.elbevex.plice.module.bean.PlacePoliceDetailBean;
import com.elbevex.plice.module.bean.RegisterListBean;
import com.elbevex.plice.module.bean.RegisterStyleBean;
import com.elbevex.plice.module.bean.Response;
import com.elbevex.plice.module.company.bean.BusinessLogBean;
import com.elbevex.plice.module.company.bean.CompanyInfoDetailBean;
import com.elbevex.plice.module.company.bean.CompanyPlaceDetailBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface APICompat {

  /**
   * 入口总数据
   */
  @POST("front/page")
  Observable<Response<IndexBean>> indexData(@Body Map<String, Object> params);

  /**
   * 查询人员禁毒巡检日志
   */
  @POST("anti/drug/patrol/list")
  Observable<Response<PatrolLogBaseBean>> antiDrugPatrolList(@Body Map<String, Object> params);

  /**
   * 查询修改记录
   */
  @POST("business/log/detail")
  Observable<Response<BusinessLogBean>> getLogDetail(@Body Map<String, Object> params);

  /**
   * The three place queries split one place's data by path into basic, business and info, each
   * parsed into its own bean.
   */
  @POST("place/basic")
  Observable<Response<CompanyInfoDetailBean>> getCompanyBaseDetail(@Body Map<String, Object> params);
  @POST("place/business")
  Observable<Response<CompanyBusinessBean>> getCompanyInfoBusiness(@Body Map<String, Object> params);
  @POST("place/info")
  Observable<Response<CompanyPlaceDetailBean>> getCompanyInfoDetail(@Body Map<String, Object> params);

  /**
   * The logout reply carries no typed data, and nothing in this interface clears local user state.
   */
  @POST("logout")
  Observable<Response<Object>> logout(@Body Map<String, Object> params);

  @POST("anti/drug/patrol/detail")
  Observable<Response<DrugPatrolDetailBean>> drugLogDetail(@Body Map<String, Object> params);

  /**
   * The path carries a v2 segment; the reply parses into RegisterStyleBean.
   */
  @POST("place/type/list/v2")
  Observable<Response<RegisterStyleBean>> getCompanyStyle(@Body Map<String, Object> params);

  @POST("notice/list")
  Observable<Response<MsgNoticeBase>> getMsgNotice(@Body Map<String, Object> params);

  @POST("case/detail")
  Observable<Response<PlacePoliceDetailBean>> getPlacePoliceDetail(@Body Map<String, Object> params);

  /**
   * Create and edit both return Response<Object>, so callers learn only success and message, not
   * any id of the new case.
   */
  @POST("case/create")
  Observable<Response<Object>> addPlacePolice(@Body Map<String, Object> params);

  @POST("case/edit")
  Observable<Response<Object>> editPlacePolice(@Body Map<String, Object> params);

  @POST("personal/list")
  Observable<Response<RegisterListBean>> getRegisterList(@Body Map<String, Object> params);

  @POST("anti/drug/patrol/personnel/list")
  Observable<Response<EnterpriseDrugDetailBean>> enterpriseDrugDetail(@Body Map<String, Object> params);

  /**
   * Marks notices read in bulk, with no typed data in the reply.
   */
  @POST("notice/read/all")
  Observable<Response<Object>> readAll(@Body Map<String, Object> params);

  //注销用户
  @POST("home/user/cancel")
  Observable<Response<Object>> delAccount(@Body Map<String, Object> params);

}
