/*
 * Holds the reply to a device migration: a success flag and a nested "migration_data" object. That
 * object carries an authy id and a master token seed. Any field whose key is absent from the JSON
 * stays null, including the nested object itself.
 */
package com.twilio.auth.internal.models.api;

import com.google.gson.annotations.SerializedName;

public class MigrateDeviceResponse {

    @SerializedName("success")
    private Boolean success;
    @SerializedName("migration_data")
    private MigrationData migrationData;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public MigrationData getMigrationData() {
        return migrationData;
    }

    public void setMigrationData(MigrationData migrationData) {
        this.migrationData = migrationData;
    }
    /**
     * Nested payload. Its masterToken field is filled from the JSON key "master_token_seed", so a
     * reply that sends "master_token" leaves it null.
     */
    public static class MigrationData {

      @SerializedName("authy_id")
      private String authyId;

      @SerializedName("master_token_seed")
      private String masterToken;

      public String getAuthyId() {
        return authyId;
      }


      public String getMasterToken() {
        return masterToken;
      }

      public void setAuthyId(String authyId) {
        this.authyId = authyId;
      }


      public void setMasterToken(String masterToken) {
         this.masterToken = masterToken;
      }

    }
}
