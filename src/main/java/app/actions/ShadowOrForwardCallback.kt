package app.actions
