{"meta":{"success":1,"message":""},
 "data":{"app_info":{"version_code":1000,"force_update":"no","update_en":"A new version is available.","update_vi":"Đã có phiên bản mới."}}}
