/*
 * Fetches several lookup lists (states, districts, classes, boards, verticals, vertical
 * categories, courses) and submits a registration, each through an asynchronous Retrofit call
 * whose results are published on LiveData fields for the screen to observe. Each method follows
 * the same sequence: set isloading to true, enqueue the call, clear isloading as soon as a
 * callback fires, then either publish the body's data or push a PojoCheckResponse onto
 * checkResponse. All methods share isloading and checkResponse, so overlapping calls report into
 * the same two fields, and the first call to finish turns the loading flag off. Some wrapper
 * fields are shared too: districtPOJOMutableLiveData receives the bodies of three calls and
 * statePOJOMutableLiveData those of two, while each call has its own list field.
 */
package com.lanvilor.bharat.learning.ViewModels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanvilor.bharat.learning.Common.CommonObjects;
import com.lanvilor.bharat.learning.Common.RetrofitCall;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.boardAPI;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.classAPI;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.coursesAPI;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.districtAPI;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.registerAPI;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.stateAPI;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.verticalAPI;
import com.lanvilor.bharat.learning.Interfaces.ApiInterfaces.verticalCategoryAPI;
import com.lanvilor.bharat.learning.Models.PojoCheckResponse;
import com.lanvilor.bharat.learning.Models.School.BoardData;
import com.lanvilor.bharat.learning.Models.School.BoardPOJO;
import com.lanvilor.bharat.learning.Models.School.ClassData;
import com.lanvilor.bharat.learning.Models.School.ClassPOJO;
import com.lanvilor.bharat.learning.Models.SignUpandRegister.RegisterPOJO;
import com.lanvilor.bharat.learning.Models.StateDistrict.DistrictData;
import com.lanvilor.bharat.learning.Models.StateDistrict.DistrictPOJO;
import com.lanvilor.bharat.learning.Models.StateDistrict.StateData;
import com.lanvilor.bharat.learning.Models.StateDistrict.StatePOJO;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All fields are public so the observing screen reads them directly. None is reset between calls,
 * so a newly attached observer receives the last value set, including an earlier error still held
 * in checkResponse.
 */
public class SignUpViewModel extends ViewModel {

    /**
     * A plain flag rather than a counter, so one request finishing clears it even while another is
     * still in flight.
     */
    public MutableLiveData<Boolean> isloading = new MutableLiveData<>();
    /**
     * Receives errors from all methods. The first constructor argument separates server rejections
     * (ERROR_TYPE_API), transport failures (ERROR_TYPE_RETROFIT, with the Throwable in the last
     * slot) and exceptions thrown while handling a response (the literal 1). The second argument
     * holds the server message when one exists.
     */
    public MutableLiveData<PojoCheckResponse> checkResponse = new MutableLiveData<>();
    /**
     * Receives the raw register body whether its status is true or false, so an observer of this
     * field must check getStatus itself.
     */
    public MutableLiveData<RegisterPOJO> registerPOJOMutableLiveData = new MutableLiveData<>();
    /**
     * Holds the last body from getdistrict, getverticalcategory or getcourses. All three decode
     * into DistrictPOJO, so the value here does not show which call produced it.
     */
    public MutableLiveData<DistrictPOJO> districtPOJOMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<List<DistrictData>> listdistrictdata = new MutableLiveData<>();
    /**
     * Vertical categories arrive as DistrictData items because getverticalcategory decodes its
     * response into DistrictPOJO.
     */
    public MutableLiveData<List<DistrictData>> listverticalcategorydata = new MutableLiveData<>();
    /**
     * Courses also arrive as DistrictData items, for the same reason, through getcourses.
     */
    public MutableLiveData<List<DistrictData>> listcoursesdata = new MutableLiveData<>();
    public MutableLiveData<ClassPOJO> classPOJOMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<List<ClassData>> listclassdata = new MutableLiveData<>();
    public MutableLiveData<BoardPOJO> boardPOJOMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<List<BoardData>> listboarddata = new MutableLiveData<>();
    /**
     * Written by both getstate and getverticals, which overwrite each other's body.
     */
    public MutableLiveData<StatePOJO> statePOJOMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<List<StateData>> liststatedata = new MutableLiveData<>();
    /**
     * Verticals are published as StateData items because getverticals decodes its response into
     * StatePOJO.
     */
    public MutableLiveData<List<StateData>> listverticaldata = new MutableLiveData<>();


    /**
     * Sends the fields in the order the registerAPI method takes them, followed by a fixed "1". A
     * success only updates registerPOJOMutableLiveData. For example, a body with status false and
     * message M is still stored there, and checkResponse is additionally set to (ERROR_TYPE_API,
     * M).
     */
    public void register(String email, String name, String country, String mobileNo,
                         String password, String state, String district, String verticalId,
                         String verticalCategoryId, String courseId,String city, String firebaseId) {
        isloading.setValue(true);

        RetrofitCall.getRetrofit().create(registerAPI.class).register(email, name, country, mobileNo,
                password, state, district, verticalId,
                verticalCategoryId, courseId, city, firebaseId,"1").enqueue(new Callback<RegisterPOJO>() {
            @Override
            public void onResponse(Call<RegisterPOJO> call, Response<RegisterPOJO> response) {
                // Cleared before the body is examined, so observers see loading end before any
                // data or error is set.
                isloading.setValue(false);
                try {
                    // Retrofit returns a null body for non-2xx HTTP responses, so those land in
                    // the else branch with no message for the user.
                    if (response.body() != null) {

                        registerPOJOMutableLiveData.setValue(response.body());
                        // setValue is synchronous, so getValue here returns the body stored on the
                        // line above.
                        if (!registerPOJOMutableLiveData.getValue().getStatus()) {
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, registerPOJOMutableLiveData.getValue().getMessage(),
                                    null, null, null));
                        }

                    } else {
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, null,
                                null, null, null));
                    }

                } catch (Exception e) {
                    // The caught exception is dropped rather than passed on, unlike the Throwable
                    // in onFailure, so the observer only learns the type and gets no message.
                    checkResponse.setValue(new PojoCheckResponse(1, null,
                            null, null, null));
                }
            }

            // Runs when the request could not reach the server or its response could not be
            // converted. The Throwable is kept so the observer can inspect the cause.
            @Override
            public void onFailure(Call<RegisterPOJO> call, Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT, null,
                        null, null, t));
            }
        });

    }



    /**
     * Passes stateId to districtAPI as given, without checking it. On status true only
     * listdistrictdata changes; on status false only checkResponse gets the server message.
     */
    public void getdistrict(Integer stateId) {
        isloading.setValue(true);

        RetrofitCall.getRetrofit().create(districtAPI.class).getDistrict(stateId).enqueue(new Callback<DistrictPOJO>() {
            @Override
            public void onResponse(Call<DistrictPOJO> call, Response<DistrictPOJO> response) {
                isloading.setValue(false);
                try {
                    if (response.body() != null) {

                        // Stored in the wrapper shared with getverticalcategory and getcourses,
                        // then read back from it for the status check.
                        districtPOJOMutableLiveData.setValue(response.body());
                        if (districtPOJOMutableLiveData.getValue().getStatus()) {
                            listdistrictdata.setValue(districtPOJOMutableLiveData.getValue().getData());
                        } else {
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, districtPOJOMutableLiveData.getValue().getMessage(),
                                    null, null, null));
                        }

                    } else {
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, null,
                                null, null, null));
                    }

                } catch (Exception e) {
                    checkResponse.setValue(new PojoCheckResponse(1, null,
                            null, null, null));
                }
            }

            @Override
            public void onFailure(Call<DistrictPOJO> call, Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT, null,
                        null, null, t));
            }
        });

    }

    /**
     * Sends the value held in the static CommonObjects.from at the moment of the call, so the
     * classes returned follow whatever that shared value was then.
     */
    public void getclasses() {
        isloading.setValue(true);

        RetrofitCall.getRetrofit().create(classAPI.class).getclasses(CommonObjects.from).enqueue(new Callback<ClassPOJO>() {
            @Override
            public void onResponse(Call<ClassPOJO> call, Response<ClassPOJO> response) {
                isloading.setValue(false);
                try {
                    if (response.body() != null) {

                        classPOJOMutableLiveData.setValue(response.body());
                        if (classPOJOMutableLiveData.getValue().getStatus()) {
                            // Only the data list is published here; the full body stays available
                            // in classPOJOMutableLiveData.
                            listclassdata.setValue(classPOJOMutableLiveData.getValue().getData());
                        } else {
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, classPOJOMutableLiveData.getValue().getMessage(),
                                    null, null, null));
                        }

                    } else {
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, null,
                                null, null, null));
                    }

                } catch (Exception e) {
                    checkResponse.setValue(new PojoCheckResponse(1, null,
                            null, null, null));
                }
            }

            @Override
            public void onFailure(Call<ClassPOJO> call, Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT, null,
                        null, null, t));
            }
        });

    }

    /**
     * Same flow as getclasses, but with no request argument. A successful body's data list goes to
     * listboarddata.
     */
    public void getboard() {
        isloading.setValue(true);

        RetrofitCall.getRetrofit().create(boardAPI.class).getBoard().enqueue(new Callback<BoardPOJO>() {
            @Override
            public void onResponse(Call<BoardPOJO> call, Response<BoardPOJO> response) {
                isloading.setValue(false);
                try {
                    if (response.body() != null) {

                        boardPOJOMutableLiveData.setValue(response.body());
                        if (boardPOJOMutableLiveData.getValue().getStatus()) {
                            // A body with status true but a null data list still replaces
                            // listboarddata, which observers then receive as null.
                            listboarddata.setValue(boardPOJOMutableLiveData.getValue().getData());
                        } else {
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, boardPOJOMutableLiveData.getValue().getMessage(),
                                    null, null, null));
                        }

                    } else {
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, null,
                                null, null, null));
                    }

                } catch (Exception e) {
                    checkResponse.setValue(new PojoCheckResponse(1, null,
                            null, null, null));
                }
            }

            @Override
            public void onFailure(Call<BoardPOJO> call, Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT, null,
                        null, null, t));
            }
        });

    }

    /**
     * Publishes the state list to liststatedata. The wrapper goes into statePOJOMutableLiveData,
     * which getverticals also writes.
     */
    public void getstate() {
        isloading.setValue(true);

        RetrofitCall.getRetrofit().create(stateAPI.class).getState().enqueue(new Callback<StatePOJO>() {
            @Override
            public void onResponse(Call<StatePOJO> call, Response<StatePOJO> response) {
                isloading.setValue(false);
                try {
                    if (response.body() != null) {

                        statePOJOMutableLiveData.setValue(response.body());
                        if (statePOJOMutableLiveData.getValue().getStatus()) {
                            liststatedata.setValue(statePOJOMutableLiveData.getValue().getData());
                        } else {
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, statePOJOMutableLiveData.getValue().getMessage(),
                                    null, null, null));
                        }

                    } else {
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, null,
                                null, null, null));
                    }

                } catch (Exception e) {
                    checkResponse.setValue(new PojoCheckResponse(1, null,
                            null, null, null));
                }
            }

            @Override
            public void onFailure(Call<StatePOJO> call, Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT, null,
                        null, null, t));
            }
        });

    }

    /**
     * verticalAPI answers in the StatePOJO shape, so this method reuses the state wrapper field
     * but sends the data list to listverticaldata instead of liststatedata. An observer of
     * statePOJOMutableLiveData cannot tell the two responses apart.
     */
    public void getverticals() {
        isloading.setValue(true);

        RetrofitCall.getRetrofit().create(verticalAPI.class).getVertical().enqueue(new Callback<StatePOJO>() {
            @Override
            public void onResponse(Call<StatePOJO> call, Response<StatePOJO> response) {
                isloading.setValue(false);
                try {
                    if (response.body() != null) {

                        // Overwrites any state response held in this field, so the status check
                        // below reads the verticals response.
                        statePOJOMutableLiveData.setValue(response.body());
                        if (statePOJOMutableLiveData.getValue().getStatus()) {
                            listverticaldata.setValue(statePOJOMutableLiveData.getValue().getData());
                        } else {
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, statePOJOMutableLiveData.getValue().getMessage(),
                                    null, null, null));
                        }

                    } else {
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, null,
                                null, null, null));
                    }

                } catch (Exception e) {
                    checkResponse.setValue(new PojoCheckResponse(1, null,
                            null, null, null));
                }
            }

            @Override
            public void onFailure(Call<StatePOJO> call, Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT, null,
                        null, null, t));
            }
        });

    }

    /**
     * Sends id to verticalCategoryAPI unchanged and publishes the returned DistrictPOJO data list
     * to listverticalcategorydata.
     */
    public void getverticalcategory(int id) {
        isloading.setValue(true);

        RetrofitCall.getRetrofit().create(verticalCategoryAPI.class).getVerticalCategory(id).enqueue(new Callback<DistrictPOJO>() {
            @Override
            public void onResponse(Call<DistrictPOJO> call, Response<DistrictPOJO> response) {
                isloading.setValue(false);
                try {
                    if (response.body() != null) {

                        // Replaces whatever getdistrict or getcourses last stored in this shared
                        // wrapper.
                        districtPOJOMutableLiveData.setValue(response.body());
                        if (districtPOJOMutableLiveData.getValue().getStatus()) {
                            listverticalcategorydata.setValue(districtPOJOMutableLiveData.getValue().getData());
                        } else {
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, districtPOJOMutableLiveData.getValue().getMessage(),
                                    null, null, null));
                        }

                    } else {
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, null,
                                null, null, null));
                    }

                } catch (Exception e) {
                    checkResponse.setValue(new PojoCheckResponse(1, null,
                            null, null, null));
                }
            }

            @Override
            public void onFailure(Call<DistrictPOJO> call, Throwable t) {
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT, null,
                        null, null, t));
            }
        });

    }

    /**
     * Sends id to coursesAPI unchanged. The result goes through the shared district wrapper and
     * ends in listcoursesdata.
     */
    public void getcourses(int id) {
        isloading.setValue(true);

        RetrofitCall.getRetrofit().create(coursesAPI.class).getCourse(id).enqueue(new Callback<DistrictPOJO>() {
            @Override
            public void onResponse(Call<DistrictPOJO> call, Response<DistrictPOJO> response) {
                isloading.setValue(false);
                try {
                    if (response.body() != null) {

                        districtPOJOMutableLiveData.setValue(response.body());
                        if (districtPOJOMutableLiveData.getValue().getStatus()) {
                            listcoursesdata.setValue(districtPOJOMutableLiveData.getValue().getData());
                        } else {
                            checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, districtPOJOMutableLiveData.getValue().getMessage(),
                                    null, null, null));
                        }

                    } else {
                        // As in each method here, a null body raises a generic API error with no
                        // message.
                        checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_API, null,
                                null, null, null));
                    }

                } catch (Exception e) {
                    checkResponse.setValue(new PojoCheckResponse(1, null,
                            null, null, null));
                }
            }

            @Override
            public void onFailure(Call<DistrictPOJO> call, Throwable t) {
                // Failure handling is the same in all eight methods: turn loading off, then report
                // a RETROFIT-type error that carries the Throwable.
                isloading.setValue(false);
                checkResponse.setValue(new PojoCheckResponse(CommonObjects.ERROR_TYPE_RETROFIT, null,
                        null, null, t));
            }
        });

    }
}
